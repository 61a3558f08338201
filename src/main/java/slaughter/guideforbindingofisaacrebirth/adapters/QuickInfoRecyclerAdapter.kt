/*
 * Fills a RecyclerView of quick-info rows, one row per DetailItem in the given list.
 * getItemViewType returns each item's type ordinal, and onBindViewHolder turns that ordinal back
 * into a DetailItemType to choose how the one shared layout is filled: Picasso images, plain or
 * counted-up text, DLC badges, or clickable cosmetic and pool rows. Clicks go to the fragment
 * passed in, which must implement ViewImageCallback or PoolCallback for the rows that use them.
 * Holders are recycled across types, so each bind first hides the optional views and cancels any
 * running animator.
 */
package slaughter.guideforbindingofisaacrebirth.adapters

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import slaughter.guideforbindingofisaacrebirth.R
import slaughter.guideforbindingofisaacrebirth.fragments.PoolDialogFragment
import slaughter.guideforbindingofisaacrebirth.util.DetailItems.DetailItem
import slaughter.guideforbindingofisaacrebirth.util.DetailItems.DetailItemType
import slaughter.guideforbindingofisaacrebirth.util.DetailItems.DetailQuickInfoCosmeticItem
import slaughter.guideforbindingofisaacrebirth.util.DetailItems.DetailQuickInfoDLCItem
import slaughter.guideforbindingofisaacrebirth.util.DetailItems.DetailQuickInfoImageItem
import slaughter.guideforbindingofisaacrebirth.util.DetailItems.DetailQuickInfoNumberItem
import slaughter.guideforbindingofisaacrebirth.util.DetailItems.DetailQuickInfoPoolItem
import slaughter.guideforbindingofisaacrebirth.util.DetailItems.DetailQuickInfoTextItem
import slaughter.guideforbindingofisaacrebirth.util.Functions
import slaughter.guideforbindingofisaacrebirth.util.PoolCallback
import slaughter.guideforbindingofisaacrebirth.util.ViewImageCallback
import slaughter.guideforbindingofisaacrebirth.view.IsaacView

/**
 * A null items list gives a count of 0, so the items!! calls below only run when there is at least
 * one item. callbackFragment is cast at use: for pool rows the cast happens during bind, for
 * cosmetic rows only when the row is clicked.
 */
class QuickInfoRecyclerAdapter(private val items: ArrayList<DetailItem>?, private val callbackFragment: Fragment): RecyclerView.Adapter<QuickInfoRecyclerAdapter.QuickItemViewHolder>() {

    /**
     * Limits value to the range from min to max; if min is greater than max, the result is min.
     */
    private fun clamp(value: Float, min: Float, max: Float): Float {
        return Math.max(min, Math.min(value, max))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickItemViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.quickitemholder, parent, false)
        return QuickItemViewHolder(v)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: QuickItemViewHolder, position: Int) {
        // Works only because getItemViewType stores the ordinal of this same enum, so both sides
        // stay in step if the enum is reordered.
        val type = DetailItemType.values()[holder.itemViewType]
        // These views may still be visible from the last type this holder showed, so they start
        // hidden and each branch shows its own.
        holder.textview.visibility = View.GONE
        holder.image.visibility = View.GONE
        holder.dlcImage.visibility = View.GONE
        // A number row's count-up animator, kept in the text view's tag, stops here so it cannot
        // write into the row this holder shows next.
        (holder.textview.tag as? ValueAnimator)?.cancel()
        when(type) {
            DetailItemType.QUICKINFO_IMAGE -> {
                holder.circle.setBackgroundResource(R.drawable.circle)
                val currentImage = items!![position] as DetailQuickInfoImageItem
                holder.image.visibility = View.VISIBLE
                // The "as Target" cast needs IsaacView to implement Picasso's Target, or binding
                // throws ClassCastException.
                Picasso.get().load(currentImage.URL).into(holder.image as Target)
                holder.title.text = currentImage.title
            }
            DetailItemType.QUICKINFO_TEXT -> {
                holder.circle.setBackgroundResource(R.drawable.circle_hollow)
                val currentText = items!![position] as DetailQuickInfoTextItem
                holder.textview.visibility = View.VISIBLE
                holder.textview.text = currentText.text
                // Texts of more than two words get a second line
                val words = currentText.text!!.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if(words.size > 2) {
                    // Both branches set maxLines because a recycled holder keeps the value from
                    // its last text row.
                    holder.textview.maxLines = 2
                }
                else {
                    holder.textview.maxLines = 1
                }
                holder.title.text = currentText.title
            }
            DetailItemType.QUICKINFO_NUMBER -> {
                holder.circle.setBackgroundResource(R.drawable.circle_hollow)
                val number = items!![position] as DetailQuickInfoNumberItem
                holder.textview.visibility = View.VISIBLE
                holder.textview.alpha = 0.4f
                holder.title.text = number.title
                // Text that is not an integer is shown as it is, and return leaves the whole bind
                // method. That is fine because nothing follows the when.
                val numerical = number.text?.toIntOrNull() ?: run {
                    holder.textview.text = number.text
                    return
                }
                // Counts from 0 to the number over 350 ms; a negative number counts down. The last
                // update writes the exact number.
                val valueAnimator = ValueAnimator.ofInt(0, numerical)
                valueAnimator.duration = 350
                valueAnimator.interpolator = AccelerateDecelerateInterpolator()
                valueAnimator.addUpdateListener {
                    holder.textview.text = it.animatedValue.toString()
                    // Works out to max(0.4, fraction): at fraction 0.25 the alpha stays 0.4, at
                    // 0.7 it is 0.7, and at the end it is fully opaque.
                    holder.textview.alpha = clamp(it.animatedFraction, 0.4f, it.animatedFraction)
                }
                // Stored so the cancel at the top of the next bind can stop it.
                holder.textview.tag = valueAnimator
                valueAnimator.start()
            }
            DetailItemType.QUICKINFO_ANTIBIRTH, DetailItemType.QUICKINFO_AFTERBIRTH, DetailItemType.QUICKINFO_AFTERBIRTH_PLUS, DetailItemType.QUICKINFO_REPENTANCE -> {
                holder.dlcImage.visibility = View.VISIBLE
                // Antibirth and Repentance share one badge. The else branch is never reached from
                // this outer branch.
                val drawableId = when(type) {
                    DetailItemType.QUICKINFO_AFTERBIRTH -> R.drawable.afterbirth_a
                    DetailItemType.QUICKINFO_AFTERBIRTH_PLUS -> R.drawable.afterbirth_plus
                    DetailItemType.QUICKINFO_ANTIBIRTH, DetailItemType.QUICKINFO_REPENTANCE -> R.drawable.antibirth
                    else -> 0
                }
                Picasso.get().load(drawableId).into(holder.dlcImage as Target)
                holder.circle.setBackgroundResource(R.drawable.dlc_circle_hollow)
                val dlcItem = items!![position] as DetailQuickInfoDLCItem
                holder.title.text = dlcItem.title
                holder.title.setTextColor(holder.title.resources.getColor(R.color.dlc_color))
            }
            DetailItemType.QUICKINFO_COSMETIC -> {
                holder.circle.setBackgroundResource(R.drawable.circle)

                val currentImage = items!![position] as DetailQuickInfoCosmeticItem
                holder.image.visibility = View.VISIBLE
                Picasso.get().load(currentImage.URL).into(holder.image as Target)
                holder.title.text = currentImage.title

                // path!! throws only when the row is tapped, not during bind.
                holder.itemView.setOnClickListener {
                    val callback = callbackFragment as ViewImageCallback
                    callback.onViewImageClick(currentImage.path!!)
                }
            }
            DetailItemType.QUICKINFO_POOL -> {
                holder.circle.setBackgroundResource(R.drawable.circle)
                val item = items!![position] as DetailQuickInfoPoolItem
                holder.title.text = item.title
                holder.image.visibility = View.VISIBLE
                val callback = callbackFragment as PoolCallback
                // With exactly one pool, its image is shown and a tap reports "pool:" plus its
                // key. Any other count, zero included, shows the question-mark asset and opens a
                // dialog listing item.pools, which reports back through the same callback.
                if(item.pools.size == 1) {
                    val pool = item.pools[0]
                    Picasso.get().load(pool.image).into(holder.image as Target)
                    holder.itemView.setOnClickListener { callback.onPoolClick("pool:" + pool.key) }
                }
                else {
                    Picasso.get().load(Functions.getAsset("items", "questionmark")).into(holder.image as Target)
                    holder.itemView.setOnClickListener {
                        val fragment = PoolDialogFragment.newInstance(item.pools)
                        fragment.callback = callback
                        // The row's context must be an AppCompatActivity for the dialog to be
                        // shown.
                        fragment.show((it.context as AppCompatActivity).supportFragmentManager, "PoolDialogFragment")
                    }
                }
            }
            else -> {}
        }
    }


    override fun getItemViewType(position: Int): Int {
        // Every item must have a non-null type, or this throws.
        return items!![position].type!!.ordinal
    }

    /**
     * Looks up the layout's views once, so each bind only sets their content and visibility.
     */
    class QuickItemViewHolder(v: View): RecyclerView.ViewHolder(v) {
        var textview: TextView = v.findViewById(R.id.text)
        var title: TextView = v.findViewById(R.id.title)
        var image: IsaacView = v.findViewById(R.id.image)
        var dlcImage: IsaacView = v.findViewById(R.id.dlcimage)
        var circle: View = v.findViewById(R.id.circle)
        var container: View = v.findViewById(R.id.datacontainer)
    }
}
