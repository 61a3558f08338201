package slaughter.guideforbindingofisaacrebirth.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import slaughter.guideforbindingofisaacrebirth.R
import slaughter.guideforbindingofisaacrebirth.adapters.PoolListAdapter
import slaughter.guideforbindingofisaacrebirth.util.PoolCallback
import slaughter.guideforbindingofisaacrebirth.util.Pools

/**
 * Dialog for choosing one of several pools. The callback is set on the instance, not in the
 * arguments, so a dialog rebuilt by the system has none and a tap only closes it.
 */
class PoolDialogFragment : DialogFragment() {
    var callback: PoolCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_list, container, false)
        // The cast holds because newInstance always stores an ArrayList. A fragment built without
        // newInstance throws here.
        val pools = arguments!!.getSerializable("pools") as ArrayList<Pools.Pool>

        val recyclerView = view.findViewById<RecyclerView>(R.id.list)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Same "pool:" form as the single-pool branch of QuickInfoRecyclerAdapter.
        recyclerView.adapter = PoolListAdapter(pools) { which: Int, _: View ->
            callback?.onPoolClick("pool:" + pools[which].key)
            // The dialog closes on every tap, whether or not a callback was set.
            dismiss()
        }
        return view
    }

    companion object {
        fun newInstance(pools: List<Pools.Pool>): PoolDialogFragment {
            val f = PoolDialogFragment()
            // The list is copied into an ArrayList so it goes into the bundle as a Serializable.
            f.arguments = bundleOf("pools" to ArrayList(pools))
            return f
        }
    }
}
