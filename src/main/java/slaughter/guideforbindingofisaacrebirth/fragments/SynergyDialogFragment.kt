/*
 * Lists the things for one side of the synergy screen and returns the tapped position. newInstance
 * packs the listener, the side and the list into the arguments, and onCreateView unpacks them.
 * Each row is wired so that a tap calls the listener with the side and the position, then closes
 * the dialog. Because the listener travels in the arguments, a dialog restored from saved state
 * may hold a deserialized copy of it rather than the object that was passed in.
 */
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
import slaughter.guideforbindingofisaacrebirth.util.Side
import slaughter.guideforbindingofisaacrebirth.util.SynergyListAdapter
import slaughter.guideforbindingofisaacrebirth.util.SynergyListener
import slaughter.guideforbindingofisaacrebirth.util.SynergyTuple

/**
 * Dialog for picking the thing on one side of the synergy screen; the pick is reported as an index
 * into the given list.
 */
class SynergyDialogFragment : DialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The dialog must be created through newInstance; without arguments this throws.
        val args = arguments!!
        val listener = args.getSerializable("listener") as SynergyListener
        val side = args.getSerializable("side") as Side
        val things = args.getSerializable("things") as ArrayList<SynergyTuple>

        val view = inflater.inflate(R.layout.fragment_list, container, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.list)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = SynergyListAdapter(things) { position: Int, _: View ->
            listener.onFinishSynergyDialog(side, position)
            dismiss()
        }
        return view
    }

    companion object {
        fun newInstance(listener: SynergyListener, side: Side, things: ArrayList<SynergyTuple>): SynergyDialogFragment {
            val f = SynergyDialogFragment()
            // All three values are stored as Serializable, which is how onCreateView reads them
            // back with getSerializable.
            f.arguments = bundleOf("listener" to listener, "side" to side, "things" to things)
            return f
        }
    }
}
