/*
 * Feeds a RecyclerView with a detail page built from a mutable list of DetailItems entries,
 * choosing one of five holder kinds from each entry's type ordinal. getItemViewType hands the
 * ordinal to RecyclerView, which passes it back to onCreateViewHolder to inflate a layout and to
 * onBindViewHolder to fill it. The quick-info and related rows hold inner lists that share one
 * recycled view pool. showLoader, hideLoader and add change the shared list in place, each
 * followed by the matching insert or remove notification.
 */
package slaughter.guideforbindingofisaacrebirth.adapters

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import java.util.ArrayList

import slaughter.guideforbindingofisaacrebirth.R
import slaughter.guideforbindingofisaacrebirth.util.DetailItems
import slaughter.guideforbindingofisaacrebirth.util.DetailThingCallback
import slaughter.guideforbindingofisaacrebirth.util.Functions
import slaughter.guideforbindingofisaacrebirth.util.Preferences
import slaughter.guideforbindingofisaacrebirth.view.IsaacView
import slaughter.guideforbindingofisaacrebirth.view.LargeTextView

/**
 * items is held by reference and changed in place, so it stays in step with what RecyclerView was
 * told only through this class's methods. callbackFragment must be non-null before any QUICKINFO
 * row is bound, and must also be a DetailThingCallback before any RELATED row is bound.
 */
class DetailRecyclerAdapter(private val context: Context, private val items: ArrayList<DetailItems.DetailItem>, private val callbackFragment: Fragment? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Makes repeated showLoader or hideLoader calls no-ops, so at most one loader row exists.
     */
    private var mLoaderShowing = false
    /**
     * Index of the loader row in items while it is shown, -1 otherwise; hideLoader removes at this
     * index.
     */
    private var mLoaderPosition = -1

    /**
     * Set on every inner RecyclerView of QUICKINFO and RELATED rows so their child views can be
     * reused across those rows.
     */
    private val mViewPool = RecyclerView.RecycledViewPool()

    /**
     * Appends a loading row at the end; with 4 items it lands at index 4 and RecyclerView is told
     * of an insert at 4.
     */
    fun showLoader(){
        if(!mLoaderShowing) {
            items.add(DetailItems.DetailLoadingListItem())
            mLoaderPosition = items.size - 1
            notifyItemInserted(mLoaderPosition)
            mLoaderShowing = true
        }
    }

    /**
     * Removes the row at the remembered index, notifies that position, then resets the state so
     * the loader can be shown again.
     */
    fun hideLoader(){
        if(mLoaderShowing){
            items.removeAt(mLoaderPosition)
            notifyItemRemoved(mLoaderPosition)
            mLoaderPosition = -1
            mLoaderShowing = false
        }
    }

    /**
     * Appends one entry and notifies an insert at its new last index.
     */
    fun add(item: DetailItems.DetailItem){
        items.add(item)
        notifyItemInserted(items.size-1)
    }

    /**
     * Only clears the background under the black theme; otherwise the card keeps the color it
     * already has.
     */
    private fun setCardColor(card: View){
        if (Preferences.blackThemeEnabled(context)) {
            card.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * viewType is an ordinal from getItemViewType mapped back to the enum; both list item kinds
     * share card_detail and differ only at bind time. A type with no branch leaves holder null and
     * ends in a NullPointerException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder? = when(DetailItems.DetailItemType.values()[viewType]){
            DetailItems.DetailItemType.LISTITEM_IMAGE, DetailItems.DetailItemType.LISTITEM -> DetailListItemViewHolder(Functions.inflateLayout(parent, R.layout.card_detail))
            DetailItems.DetailItemType.QUICKINFO -> DetailQuickInfoViewHolder(Functions.inflateLayout(parent, R.layout.recyclerview_quickdetails)).also { it.recyclerView.setRecycledViewPool(mViewPool) }
            DetailItems.DetailItemType.RELATED -> DetailRelatedItemViewHolder(Functions.inflateLayout(parent, R.layout.card_detail_related)).also { it.recyclerView.setRecycledViewPool(mViewPool) }
            DetailItems.DetailItemType.LOADING -> DetailLoadingItemViewHolder(Functions.inflateLayout(parent, R.layout.loading))
            else -> null
        }
        return holder?: throw NullPointerException()

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type comes from the holder, so it matches the layout that was inflated for it.
        val type: DetailItems.DetailItemType = DetailItems.DetailItemType.values()[holder.itemViewType]
        val item: DetailItems.DetailItem = items[position]

        when(type){
            DetailItems.DetailItemType.LISTITEM_IMAGE -> {
                // Smart-casts so webURL and imageURL are reachable; the entry must really be a
                // DetailImageListItem.
                item as DetailItems.DetailImageListItem
                val h = holder as DetailListItemViewHolder
                setCardColor(h.cardview)

                val webURL = item.webURL
                // The listener is only set when a URL exists; a card without one has it cleared,
                // so a recycled card does not open an earlier item's page.
                if(webURL != null) {
                    h.cardview.setOnClickListener(object: View.OnClickListener {
                        override fun onClick(view: View) {
                            context.startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(webURL) })
                        }
                    })
                } else {
                    h.cardview.setOnClickListener(null)
                }

                h.title.text = item.title
                // Set back to VISIBLE because the same holder may last have been bound as a plain
                // LISTITEM, which hides these views.
                h.message.visibility = View.VISIBLE
                h.message.text = Html.fromHtml(item.text)
                h.img.visibility = View.VISIBLE
                h.circle.visibility = View.VISIBLE
                // Loads into the IsaacView cast as a Picasso Target, showing the iamerror drawable
                // if loading fails.
                Picasso.get().load(item.imageURL).error(R.drawable.iamerror).into(h.img as Target)
            }
            DetailItems.DetailItemType.LISTITEM -> {
                val h = holder as DetailListItemViewHolder
                setCardColor(h.cardview)

                // Hides the image views an earlier image-item bind may have shown; the message is
                // hidden too when the entry has no text.
                h.img.visibility = View.GONE
                h.circle.visibility = View.GONE
                h.title.text = item.title
                if (item.text != null) {
                    h.message.visibility = View.VISIBLE
                    h.message.text = Html.fromHtml(item.text)
                } else
                    h.message.visibility = View.GONE
            }
            DetailItems.DetailItemType.RELATED -> {
                item as DetailItems.DetailRelatedListItem
                val h = holder as DetailRelatedItemViewHolder
                setCardColor(h.cardview)

                val title = item.title
                val things = item.things
                val size = things.size
                val titleBuilder = StringBuilder()

                // With related things the count is appended, e.g. title "Title" with 3 things
                // shows "Title - 3"; an empty list shows the bare title.
                if(size > 0) {
                    titleBuilder.append(title)
                    titleBuilder.append(" - ")
                    titleBuilder.append(size)

                    h.title.text = titleBuilder.toString()
                }else
                    h.title.text = title

                // A new CategoryAdapter is built on every bind; the cast throws if
                // callbackFragment is null or not a DetailThingCallback.
                val adapter = CategoryAdapter(context, true, null, callbackFragment as DetailThingCallback, true)
                adapter.setThings(things)

                h.recyclerView.layoutManager = LinearLayoutManager(context)
                h.recyclerView.setHasFixedSize(true)
                h.recyclerView.adapter = adapter
            }
            DetailItems.DetailItemType.QUICKINFO -> {
                item as DetailItems.DetailQuickInfoItem
                val h = holder as DetailQuickInfoViewHolder

                // A new horizontal layout manager and adapter are set on each bind, replacing
                // those from the holder's previous item.
                h.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                val adapter = QuickInfoRecyclerAdapter(item.items, callbackFragment?: throw NullPointerException())
                h.recyclerView.setHasFixedSize(true)
                h.recyclerView.adapter = adapter
            }
            else -> {}
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The ordinal returned here is what onCreateViewHolder and onBindViewHolder turn back into
        // the enum; an entry with a null type throws.
        return items[position].type?.ordinal?: throw NullPointerException()
    }

    /**
     * Views of card_detail, used by both image and plain list items.
     */
    inner class DetailListItemViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var title: TextView = v.findViewById(R.id.detailtitle)
        var message: LargeTextView = v.findViewById(R.id.detailmessage)
        var img: IsaacView = v.findViewById(R.id.detailimage)
        var circle: View = v.findViewById(R.id.detailcircle)
        var cardview: CardView = v.findViewById(R.id.cardview)
    }

    /**
     * Title, inner list of related things and card from card_detail_related.
     */
    inner class DetailRelatedItemViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var title: TextView = v.findViewById(R.id.detailtitle)
        var recyclerView: RecyclerView = v.findViewById(R.id.scrollviewchild)
        var cardview: CardView = v.findViewById(R.id.cardview)
    }

    inner class DetailQuickInfoViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var recyclerView: RecyclerView = v.findViewById(R.id.quickrecycler)
    }

    /**
     * Loading rows need no view references or binding; the layout is shown as inflated.
     */
    inner class DetailLoadingItemViewHolder(v: View) : RecyclerView.ViewHolder(v)
}
