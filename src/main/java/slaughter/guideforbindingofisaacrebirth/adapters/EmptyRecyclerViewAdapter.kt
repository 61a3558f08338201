/*
 * Shows exactly one row holding a fixed message, for a list that has nothing else to display.
 */
package slaughter.guideforbindingofisaacrebirth.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import slaughter.guideforbindingofisaacrebirth.R
import slaughter.guideforbindingofisaacrebirth.util.Functions

/**
 * Adapter showing a single item with a message
 */
class EmptyRecyclerViewAdapter(private val mMessage: String) : RecyclerView.Adapter<EmptyRecyclerViewAdapter.ViewHolder>() {

    /**
     * The message is set here rather than at bind time because it never changes and only one row
     * exists.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = Functions.inflateLayout(parent, R.layout.empty_item)
        val holder = ViewHolder(view)
        holder.mMessageView.text = mMessage
        return holder
    }

    override fun getItemCount(): Int {
        return 1
    }

    /**
     * Nothing to bind: the single row's text was already set in onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {}

    inner class ViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val mMessageView: TextView = mView.findViewById(R.id.empty_item_message)
    }
}
