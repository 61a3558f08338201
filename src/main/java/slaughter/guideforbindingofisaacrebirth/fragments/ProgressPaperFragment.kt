/*
 * Shows a dialog of one character's completion marks, built from the arguments that newInstance
 * stores: the character, its position in the caller's list, a listener and a page number.
 * makeEntries supplies the rows and a ProgressListAdapter renders them. Each change the adapter
 * reports is passed to the listener together with the stored position. Wipe and fill buttons,
 * shown only while the switch is on, set every row at once.
 */
package slaughter.guideforbindingofisaacrebirth.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Switch
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import slaughter.guideforbindingofisaacrebirth.R
import slaughter.guideforbindingofisaacrebirth.adapters.ProgressListAdapter
import slaughter.guideforbindingofisaacrebirth.util.CharacterTuple
import slaughter.guideforbindingofisaacrebirth.util.OnSeekBarChangedListener
import slaughter.guideforbindingofisaacrebirth.util.Preferences
import slaughter.guideforbindingofisaacrebirth.util.ProgressListItem

class ProgressPaperFragment : DialogFragment() {
    override fun onStart() {
        super.onStart()

        // The dialog exists only when the fragment is shown as a dialog, and the !! throws
        // otherwise. The window wraps its width and fills the height.
        val dialog = getDialog()!!
        val window = dialog.window!!
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Arguments are required, so this fragment must be created through newInstance.
        val args = arguments!!

        // After the system recreates it, the dialog closes itself instead of being restored, yet
        // the view below is still built and returned.
        if (savedInstanceState != null) {
            dismiss()
        }

        val character = args.getSerializable("character") as CharacterTuple
        val position = args.getInt("position")
        // The listener travels inside the arguments bundle as a Serializable, so whatever object
        // is passed in must be serializable.
        val listener = args.getSerializable("listener") as OnSeekBarChangedListener
        val page = args.getInt("page")

        val view = inflater.inflate(R.layout.fragment_progress_paper, container, false)

        val heading = view.findViewById<TextView>(R.id.progressTitle)
        heading.text = character.name

        val switchButton = view.findViewById<Switch>(R.id.showButtonsSwitch)
        val wipeButton = view.findViewById<Button>(R.id.wipeButton)
        val fillEasyButton = view.findViewById<Button>(R.id.fillEasyButton)
        val fillHardButton = view.findViewById<Button>(R.id.fillHardButton)

        // The three bulk buttons start hidden, and the switch shows or hides them together.
        wipeButton.visibility = View.GONE
        fillEasyButton.visibility = View.GONE
        fillHardButton.visibility = View.GONE
        switchButton.setOnCheckedChangeListener { _, isChecked ->
            val visibility = if (isChecked) View.VISIBLE else View.GONE
            wipeButton.visibility = visibility
            fillEasyButton.visibility = visibility
            fillHardButton.visibility = visibility
        }

        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        // Tells RecyclerView that changes to its content never change its own size.
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(activity)

        val context = activity!!
        val entries = makeEntries()
        val adapter = ProgressListAdapter(context, character, entries, page)
        adapter.setOnItemChangedListener(object : ProgressListAdapter.ChangedListener {
            override fun onItemChanged() {
                // Passes the position argument from newInstance rather than the index of the
                // changed row.
                listener.onSeekBarChanged(position)
            }
        })

        // 0 = wipe, 1 = easy, 2 = hard
        wipeButton.setOnClickListener { adapter.setAll(0) }
        fillEasyButton.setOnClickListener { adapter.setAll(1) }
        fillHardButton.setOnClickListener { adapter.setAll(2) }
        recyclerView.adapter = adapter

        return view
    }

    /**
     * Always adds six endings, and four more when showAfterbirth is on, so the list has 6 or 10
     * rows in the order written here.
     */
    private fun makeEntries(): ArrayList<ProgressListItem> {
        val list = ArrayList<ProgressListItem>()

        list.add(ProgressListItem("heart", "Mom's Heart / It Lives"))
        list.add(ProgressListItem("cross", "Isaac"))
        list.add(ProgressListItem("star", "Boss Rush"))
        list.add(ProgressListItem("inverted_cross", "Satan"))
        list.add(ProgressListItem("polaroid", "???"))
        list.add(ProgressListItem("negative", "The Lamb"))

        // requireActivity throws if the fragment is not attached; here it is called from
        // onCreateView, while the fragment is attached.
        val activity = requireActivity()

        if (Preferences.showAfterbirth(activity)) {
            list.add(ProgressListItem("brimstone", "Mega Satan"))
            list.add(ProgressListItem("greed", "Ultra Greed"))
            list.add(ProgressListItem("hush", "Hush"))
            list.add(ProgressListItem("delirium", "Delirium"))
        }

        return list
    }

    companion object {
        /**
         * The only route that fills all four argument keys that onCreateView reads.
         */
        fun newInstance(
            listener: OnSeekBarChangedListener, character: CharacterTuple, position: Int, page: Int
        ): ProgressPaperFragment {
            val f = ProgressPaperFragment()
            f.arguments = bundleOf(
                "character" to character, "position" to position, "listener" to listener, "page" to page
            )
            return f
        }
    }
}
