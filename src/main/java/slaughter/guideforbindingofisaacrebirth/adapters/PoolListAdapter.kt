/*
 * Shows a list of pools as rows of an image and a name in a RecyclerView and passes taps back to
 * the caller. onCreateViewHolder picks the row layout. When inFragmentDialog is true (the default)
 * it uses a plain row; otherwise it uses a card row whose variant follows the black-theme
 * preference. onBindViewHolder sets the pool name and loads the pool image through Picasso. Each
 * holder forwards clicks, with its position, to clickListener.
 */
package slaughter.guideforbindingofisaacrebirth.adapters

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import slaughter.guideforbindingofisaacrebirth.R
import slaughter.guideforbindingofisaacrebirth.util.Functions
import slaughter.guideforbindingofisaacrebirth.util.Pools
import slaughter.guideforbindingofisaacrebirth.util.Preferences
import slaughter.guideforbindingofisaacrebirth.view.IsaacView

class PoolListAdapter(
    private val poolList: List<Pools.Pool>,
    private val inFragmentDialog: Boolean = true,
    private val clickListener: (pos: Int, view: View) -> Unit
) :
    RecyclerView.Adapter<PoolListAdapter.PoolViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PoolViewHolder {
        val layout: Int
        if (!inFragmentDialog) {
            val context = parent.context
            layout = when (Preferences.blackThemeEnabled(context)) {
                true -> R.layout.simple_card_image_text_item_black
                false -> R.layout.simple_card_image_text_item
            }
        } else {
            layout = R.layout.simple_image_text_item
        }
        return PoolViewHolder(Functions.inflateLayout(parent, layout))
    }


    override fun onBindViewHolder(holder: PoolViewHolder, position: Int) {
        val pool = poolList[position]
        holder.nameTextView.text = pool.name
        // The IsaacView is passed as a Picasso Target, so the loaded image reaches it through
        // Target callbacks.
        Picasso.get().load(pool.image).into(holder.imageView as Target)
    }


    override fun getItemCount() = poolList.size


    inner class PoolViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        var nameTextView: TextView
        var imageView: IsaacView
        /**
         * Nullable because findViewById returns null when the inflated layout has no cardview; the
         * ?. call below then does nothing.
         */
        private var cardView: CardView? = null

        init {
            imageView = itemView.findViewById(R.id.simpleListItemImageView)
            nameTextView = itemView.findViewById(R.id.simpleListItemTextView)
            cardView = itemView.findViewById(R.id.cardview)
            itemView.setOnClickListener(this)
            val context = itemView.context
            if (Preferences.blackThemeEnabled(context)) {
                // Under the black theme the card is transparent and shows whatever is behind it.
                cardView?.setCardBackgroundColor(Color.TRANSPARENT)
            }
        }


        override fun onClick(v: View) {
            // adapterPosition is read at click time, so it reflects moves since binding; it is
            // RecyclerView.NO_POSITION (-1) if the item has been removed.
            clickListener.invoke(adapterPosition, v)
        }
    }
}
