/*
 * Feeds a RecyclerView from a list of SynergyTuple rows, showing each row as a name plus an image
 * in the simple_image_text_item layout. Each view holder registers itself as the click listener of
 * its row view. On a click it passes the row's current adapter position and the clicked view to
 * the lambda given to the constructor. The list is kept by reference and read by index and size,
 * so changes to it show only after the adapter is notified.
 */
package slaughter.guideforbindingofisaacrebirth.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import slaughter.guideforbindingofisaacrebirth.R
import slaughter.guideforbindingofisaacrebirth.view.IsaacView

class SynergyListAdapter(private val thingList: ArrayList<SynergyTuple>,
                         private val clickListener: (Int, View) -> Unit) : RecyclerView.Adapter<SynergyListAdapter.SynergyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SynergyViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.simple_image_text_item, parent, false)
        return SynergyViewHolder(v)
    }

    override fun onBindViewHolder(holder: SynergyViewHolder, position: Int) {
        holder.nameTextView.text = thingList[position].name
        // The Afterbirth+ setting is read on every bind, so rows that have an afterbirth URL
        // switch image when the setting changes. The cast requires IsaacView to implement
        // Picasso's Target.
        Picasso.get().load(thingList[position].getURL(
                Preferences.showAfterbirthPlus(holder.imageView.context))).into(holder.imageView as Target)
    }

    override fun getItemCount(): Int = thingList.size

    inner class SynergyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        internal var imageView: IsaacView
        internal var nameTextView: TextView

        init {
            itemView.setOnClickListener(this)

            this.imageView = itemView.findViewById(R.id.simpleListItemImageView)
            this.nameTextView = itemView.findViewById(R.id.simpleListItemTextView)
        }

        override fun onClick(v: View) {
            // adapterPosition is passed as is, and it can be RecyclerView.NO_POSITION (-1) if the
            // row is clicked while it is being removed.
            clickListener.invoke(adapterPosition, v)
        }
    }
}
