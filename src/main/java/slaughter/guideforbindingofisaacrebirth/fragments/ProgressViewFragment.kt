package slaughter.guideforbindingofisaacrebirth.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

import slaughter.guideforbindingofisaacrebirth.R
import slaughter.guideforbindingofisaacrebirth.adapters.ProgressRecyclerAdapter
import slaughter.guideforbindingofisaacrebirth.util.CharacterTuple
import slaughter.guideforbindingofisaacrebirth.util.DetailThingCallback
import slaughter.guideforbindingofisaacrebirth.util.OnSeekBarChangedListener
import slaughter.guideforbindingofisaacrebirth.util.ProgressListener
import slaughter.guideforbindingofisaacrebirth.util.ThingsDatabase
import slaughter.guideforbindingofisaacrebirth.util.characterFilter

/**
 * One profile page of the progress tracker: the playable characters, each with its completion
 * marks. Long presses are handed on to the callback ProgressFragment set.
 */
class ProgressViewFragment : Fragment(), DetailThingCallback, ProgressListener {
    /**
     * This is not kept in the arguments. A fragment rebuilt by the system has none, and its long
     * presses go nowhere.
     */
    private var mCallback: DetailThingCallback? = null
    /**
     * Replaced from the arguments in onCreateView. The value 1 only holds before that.
     */
    private var mPage = 1
    private lateinit var mAdapter: ProgressRecyclerAdapter

    fun setCallback(callback: DetailThingCallback) {
        mCallback = callback
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_list, container, false)
        // newInstance always sets "page". A fragment made without it would read 0.
        mPage = arguments!!.getInt("page")

        // The adapter reads the fragment's context when built, so it is made here, once attached.
        mAdapter = ProgressRecyclerAdapter(this, mPage, this)
        val recyclerView = view.findViewById<RecyclerView>(R.id.list)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = mAdapter

        // The activity is taken here, on the main thread, before the background block captures it.
        val activity = requireActivity()
        doAsync {
            // The database read runs off the main thread, and the list is filled back on the UI
            // thread.
            val characters = ThingsDatabase.getInstance(activity).thingDao()
                .getActualCharacters().characterFilter(activity)
            uiThread {
                mAdapter.setList(characters)
            }
        }
        return view
    }

    override fun onDetailThingClick(uid: Int) {
        mCallback?.onDetailThingClick(uid)
    }

    override fun onSelectedProgress(selectedCharacter: CharacterTuple, index: Int) {
        // The wrapper lets the dialog refresh this page's changed row. The page is passed on so
        // the dialog works on the same profile.
        ProgressPaperFragment.newInstance(CardRefresher(mAdapter), selectedCharacter, index, mPage)
            .show(requireFragmentManager(), "ProgressPaperFragment")
    }

    /**
     * The dialog keeps this listener in its arguments, which must serialize; the adapter is
     * transient, so a restored copy holds null (and the restored dialog closes itself anyway).
     */
    private class CardRefresher(@Transient private val adapter: ProgressRecyclerAdapter?) :
        OnSeekBarChangedListener {
        /**
         * The position goes straight to notifyItemChanged, so it must be an adapter position on
         * this page.
         */
        override fun onSeekBarChanged(position: Int) {
            adapter?.notifyItemChanged(position)
        }
    }

    companion object {
        fun newInstance(page: Int): ProgressViewFragment {
            val f = ProgressViewFragment()
            // The page travels in the arguments, so it survives the fragment being rebuilt.
            f.arguments = bundleOf("page" to page)
            return f
        }
    }
}
