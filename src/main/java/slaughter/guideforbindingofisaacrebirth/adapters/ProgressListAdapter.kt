package slaughter.guideforbindingofisaacrebirth.adapters

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView

import androidx.annotation.IntRange
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import slaughter.guideforbindingofisaacrebirth.R
import slaughter.guideforbindingofisaacrebirth.util.CharacterTuple
import slaughter.guideforbindingofisaacrebirth.util.ProgressListItem
import slaughter.guideforbindingofisaacrebirth.view.IsaacView

/**
 * Adapter that shows items in a completion tracking list
 */
class ProgressListAdapter(
    context: Context,
    private val character: CharacterTuple,
    private val entries: ArrayList<ProgressListItem>,
    private val page: Int
) :
    RecyclerView.Adapter<ProgressListAdapter.ProgressViewHolder>() {

    /**
     * Completion states are read from and written to the "completion" preferences file. This file
     * is shared by every character and page.
     */
    private val settings: SharedPreferences = context.getSharedPreferences("completion", Context.MODE_PRIVATE)
    private var changedListener: ChangedListener? = null

    /**
     * Inner class that represents a single object in the list.
     * @param itemView the view representing this item
     */
    inner class ProgressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var circleView: View = itemView.findViewById(R.id.progressIconCircle)
        var imageClicker: View = itemView.findViewById(R.id.progressImageContainer)
        var imageView: IsaacView = itemView.findViewById(R.id.progressIcon)
        var nameTextView: TextView = itemView.findViewById(R.id.progressName)
        var progressSeekBar: SeekBar = itemView.findViewById(R.id.progressSeekBar)
    }

    /**
     * Listener for when an item in the completion list changed
     */
    interface ChangedListener {
        fun onItemChanged()
    }

    /**
     * Sets the listener for an item being changed
     * @param changedListener the listener to set
     */
    fun setOnItemChangedListener(changedListener: ChangedListener) {
        this.changedListener = changedListener
    }

    /**
     * Inflates the layout and creates a view holder based on the given view
     * @param parent the parent view this should be attached to
     * @param viewType int representing the type of the view to inflate
     * @return the newly created view holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgressViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.progresspaperlistitem, parent, false)
        return ProgressViewHolder(itemView)
    }

    /**
     * Loads the correct image depending on the current state of the reached icon
     * Half transparent if not reached, the hard image if reached at the maximum value
     * @param holder the ViewHolder to work on
     */
    private fun doImage(holder: ProgressViewHolder) {
        // adapterPosition is -1 when the holder is not bound, and indexing with it would throw.
        // Callers run after binding.
        val iconName = entries[holder.adapterPosition].imageName
        // Get the status for "reached". 0 = not reached, 1 = reached, 2 = reached on hard
        val reached = settings.getInt(getPrefString("${character.url}_$iconName"), 0)
        if (iconName == "delirium") {
            // No completion mark is shown for delirium
            holder.circleView.visibility = View.INVISIBLE
            holder.imageView.visibility = View.INVISIBLE
        } else {
            holder.circleView.visibility = View.VISIBLE
            holder.imageView.visibility = View.VISIBLE

            // Set image
            val url = if (reached == holder.progressSeekBar.max) {
                entries[holder.adapterPosition].getURL("hard")
            } else {
                entries[holder.adapterPosition].getURL("easy")
            }

            // A failed load shows a transparent drawable rather than a broken icon.
            Picasso.get().load(url).error(R.drawable.transparent).into(holder.imageView as Target)
            // Icons not yet reached are drawn at half opacity.
            holder.imageView.alpha = if (reached != 0) 1f else 0.5f
        }
    }

    /**
     * Sets the progress on the SeekBar with an animation for AndroidOS >= N
     * @param seekBar the seekbar to change
     * @param position the new position of the seek bar
     */
    private fun setSeekbarProgress(seekBar: SeekBar, position: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            seekBar.setProgress(position, true) //Support animation in N
        } else {
            seekBar.progress = position
        }
    }


    /**
     * Page 1 keys carry no suffix, and later pages append "_<page>". For example, "isaac_heart" on
     * page 3 becomes "isaac_heart_3". Page 1 therefore keeps plain keys.
     */
    private fun getPrefString(original: String): String {
        return if (page != 1) {
            "${original}_$page"
        } else {
            original
        }
    }

    /**
     * Replaces the data contents of a view in the recycler view.
     * @param holder the view to replace data for.
     * @param position the position of the item in the adapter.
     */
    override fun onBindViewHolder(holder: ProgressViewHolder, position: Int) {
        val iconName = entries[position].imageName
        val reached = settings.getInt(getPrefString("${character.url}_$iconName"), 0)

        // This runs before the listener below is replaced. The old listener is still attached, but
        // it writes only when the bar is shown.
        holder.progressSeekBar.progress = reached
        holder.nameTextView.text = entries[position].title
        holder.imageClicker.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                var new = holder.progressSeekBar.progress
                // Each tap advances the state by one and wraps past max back to 0. With max 2 the
                // cycle is 0, 1, 2, 0.
                new += 1
                if (new > holder.progressSeekBar.max) {
                    new = 0
                }

                setSeekbarProgress(holder.progressSeekBar, new)
            }
        })
        holder.imageClicker.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                var new = holder.progressSeekBar.max
                // A long press jumps straight to max, or clears to 0 if already at max.
                if (holder.progressSeekBar.progress == holder.progressSeekBar.max) {
                    new = 0
                }

                setSeekbarProgress(holder.progressSeekBar, new)
                return true
            }
        })

        holder.progressSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Save the entry
                if (holder.progressSeekBar.isShown) {
                    settings
                        .edit()
                        .putInt(getPrefString("${character.url}_$iconName"), progress)
                        .apply()
                    // Update the image
                    doImage(holder)
                    // Notify the item's change
                    changedListener!!.onItemChanged()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        doImage(holder)
    }

    /**
     * Tells how many items there are in the list.
     */
    override fun getItemCount(): Int {
        return entries.size
    }

    /**
     * Sets all the entries in the progress list to a certain value
     * @param progressValue the value (0, 1, 2) to set all values
     */
    fun setAll(@IntRange(from = 0, to = 2) progressValue: Int) {
        // Each entry is saved with its own apply(). All writes happen before the rows redraw from
        // the stored values.
        for (item in entries) {
            settings
                .edit()
                .putInt(getPrefString("${character.url}_${item.imageName}"), progressValue)
                .apply()
        }

        // Notify an item has changed
        notifyDataSetChanged()
        // A listener must already be set, or this throws NullPointerException.
        changedListener!!.onItemChanged()
    }
}
