/*
 * Shows each character's completion progress as a card in a RecyclerView, drawing a paper
 * background, the character head and one icon per completion mark from levels stored in the
 * "completion" shared preferences. setList supplies the list and refreshes the view;
 * onBindViewHolder reads each mark's stored level through getPrefString, which adds a page suffix
 * on pages other than 1, and doIcons hides or loads each icon. Taps go to the ProgressListener,
 * and long presses go to the fragment, which must implement DetailThingCallback.
 */
package slaughter.guideforbindingofisaacrebirth.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import slaughter.guideforbindingofisaacrebirth.R
import slaughter.guideforbindingofisaacrebirth.util.CharacterTuple
import slaughter.guideforbindingofisaacrebirth.util.DetailThingCallback
import slaughter.guideforbindingofisaacrebirth.util.Functions
import slaughter.guideforbindingofisaacrebirth.util.Preferences
import slaughter.guideforbindingofisaacrebirth.util.ProgressListener
import slaughter.guideforbindingofisaacrebirth.view.IsaacView

class ProgressRecyclerAdapter(
    val fragment: Fragment,
    private val page: Int,
    private val listener: ProgressListener
) : RecyclerView.Adapter<ProgressRecyclerAdapter.ViewHolder>() {

    /**
     * The fragment must be attached when the adapter is built, or the !! throws.
     */
    private val settings = fragment.context!!.getSharedPreferences("completion", Context.MODE_PRIVATE)
    /**
     * Stays null until setList is called; getItemCount reports 0 until then, so binding never runs
     * on a null list.
     */
    private var characters: List<CharacterTuple>? = null
    private val useBlackTheme = Preferences.blackThemeEnabled(fragment.context!!)

    fun setList(things: List<CharacterTuple>) {
        this.characters = things
        notifyDataSetChanged()
    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // create a new view
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.card_progress, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return characters?.size ?: 0
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Binding only happens for positions below getItemCount, which is nonzero only after
        // setList has set the list.
        val thisCharacter = characters!![position]

        holder.card.setOnClickListener {
            // Reads adapterPosition when the click happens rather than capturing position, so the
            // listener gets the current position even if items moved after binding.
            listener.onSelectedProgress(thisCharacter, holder.adapterPosition)
        }

        holder.card.setOnLongClickListener {
            (fragment as DetailThingCallback).onDetailThingClick(thisCharacter.uid)
            // Returning true marks the long press as handled.
            true
        }

        val characterURL = thisCharacter.url

        // For a url "x" on page 2 the key is "x_delirium_2"; a missing key counts as level 0.
        val deliriumLevel = settings.getInt(getPrefString("${characterURL!!}_delirium"), 0)
        // Level 1 gives paper_void_easy, 2 gives paper_void_hard, and 0 or any other value gives
        // plain paper.
        val paperName = when (deliriumLevel) {
            1 -> "paper_void_easy"
            2 -> "paper_void_hard"
            else -> "paper"
        }
        // The cast requires IsaacView to be a Picasso Target; a failed load leaves a transparent
        // image.
        Picasso.get().load(getURL(paperName)).error(R.drawable.transparent).into(holder.paper as Target)

        holder.name.text = thisCharacter.name

        Picasso.get().load(thisCharacter.headURL).error(R.drawable.iamerror).into(holder.character as Target)

        doIcons(characterURL, "heart", holder.heart)
        doIcons(characterURL, "cross", holder.cross)
        doIcons(characterURL, "star", holder.star)
        doIcons(characterURL, "inverted_cross", holder.invertedCross)
        doIcons(characterURL, "polaroid", holder.polaroid)
        doIcons(characterURL, "negative", holder.negative)
        doIcons(characterURL, "brimstone", holder.brimstone)
        doIcons(characterURL, "greed", holder.greed)
        doIcons(characterURL, "hush", holder.hush)

        // A null icon makes doIcons return at once, so delirium shows only through the paper
        // chosen above.
        doIcons(characterURL, "delirium", null)

        // Nothing resets the colour when the theme is off, so the card keeps its layout colour.
        if (useBlackTheme)
            holder.card.setCardBackgroundColor(Color.TRANSPARENT)
    }

    private fun getURL(name: String): String {
        return Functions.getAsset("completion", name)
    }

    /**
     * Level 0 hides the icon, level 2 loads "<name>_hard", and any other nonzero level loads
     * "<name>_easy". For example, heart at level 1 loads heart_easy and shows it. Visibility is
     * set on every bind because holders are recycled and may still carry another character's
     * state.
     */
    private fun doIcons(character: String, name: String, icon: ImageView?) {
        if (icon == null)
            return
        val curLevel = settings.getInt(getPrefString("${character}_${name}"), 0)
        val url = if (curLevel != 2) {
            getURL("${name}_easy")
        } else {
            getURL("${name}_hard")
        }
        if (curLevel == 0) {
            icon.visibility = View.GONE
        } else {
            Picasso.get().load(url).error(R.drawable.transparent).into(icon as Target)
            icon.visibility = View.VISIBLE
        }
    }

    private fun getPrefString(original: String): String {
        // Page 1 keys have no suffix, while page 3 turns "x_heart" into "x_heart_3", so each page
        // keeps separate progress.
        return if (page == 1) original else "${original}_$page"
    }

    /**
     * Looks up every view once per inflated card so that binding does not repeat findViewById.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var name: TextView = v.findViewById(R.id.name)
        var character: IsaacView = v.findViewById(R.id.character)
        var paper: IsaacView = v.findViewById(R.id.paper)
        var heart: IsaacView = v.findViewById(R.id.heart)
        var cross: IsaacView = v.findViewById(R.id.cross)
        var star: IsaacView = v.findViewById(R.id.star)
        var invertedCross: IsaacView = v.findViewById(R.id.inverted_cross)
        var polaroid: IsaacView = v.findViewById(R.id.polaroid)
        var negative: IsaacView = v.findViewById(R.id.negative)
        var brimstone: IsaacView = v.findViewById(R.id.brimstone)
        var greed: IsaacView = v.findViewById(R.id.greed)
        var hush: IsaacView = v.findViewById(R.id.hush)
        var card: CardView = v.findViewById(R.id.cardview)
    }
}
