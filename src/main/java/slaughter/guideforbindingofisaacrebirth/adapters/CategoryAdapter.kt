/*
 * Shows a list of NewThing entries in a RecyclerView, either as cards in a list or grid layout or
 * as bare icons. setThings stores the list and reads the display preferences into flags.
 * getItemViewType, onCreateViewHolder and onBindViewHolder all read those flags, so every row in
 * one adapter gets the same view type and layout. Binding fills in the image, seed text, DLC
 * badge, pool icons and, for achievements with tracking on, a checkmark whose state is kept in
 * shared preferences. Taps on a row pass the thing's uid to the DetailThingCallback.
 */
package slaughter.guideforbindingofisaacrebirth.adapters

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import slaughter.guideforbindingofisaacrebirth.R
import slaughter.guideforbindingofisaacrebirth.fragments.CategoryFragment
import slaughter.guideforbindingofisaacrebirth.util.Constants
import slaughter.guideforbindingofisaacrebirth.util.DetailThingCallback
import slaughter.guideforbindingofisaacrebirth.util.Functions
import slaughter.guideforbindingofisaacrebirth.util.NewThing
import slaughter.guideforbindingofisaacrebirth.util.Pools
import slaughter.guideforbindingofisaacrebirth.util.Preferences
import slaughter.guideforbindingofisaacrebirth.view.IsaacView

/**
 * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
 * onBindViewHolder.
 */
private const val VIEW_TYPE_CARD = 0
private const val VIEW_TYPE_ICON = 1

class CategoryAdapter(
    private val context: Context,
    private val showType: Boolean,
    val type: CharSequence?,
    private val callback: DetailThingCallback,
    val forceListMode: Boolean = false
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set only by setThings; getItemCount checks isInitialized so the list can be shown before any
     * data arrives.
     */
    private lateinit var things: List<NewThing>
    /**
     * Holds each achievement's checked state, keyed by "achievement_" plus its paper value.
     */
    private val settings: SharedPreferences =
        context.getSharedPreferences(CategoryFragment.PREFS_NAME, Context.MODE_PRIVATE)
    /**
     * When true, cards without pools keep an INVISIBLE pool row, which still takes up space, so
     * they line up with cards that show pool icons.
     */
    private var showPoolContainer: Boolean = false
    private var blackMode: Boolean = false
    private var useGridView: Boolean = false
    private var useIconView: Boolean = false

    /**
     * Serves both card_item_grid and card_item_list, so views that only one of those layouts has
     * are looked up as nullable.
     */
    class CardViewHolder(v: View) :
        RecyclerView.ViewHolder(v) {
        var cardView: CardView? = v.findViewById<CardView>(R.id.cardview)
        private var imageContainer: ConstraintLayout? = v.findViewById<ConstraintLayout>(R.id.relimhol)
        var title = v.findViewById<TextView>(R.id.title)
        var type = v.findViewById<TextView>(R.id.type)
        var seed = v.findViewById<TextView>(R.id.seed)
        var circle = v.findViewById<View>(R.id.circle)
        var dlcIconContainer = v.findViewById<View>(R.id.dlc_icon_container)
        var poolContainer = v.findViewById<View>(R.id.iconholder)
        var image: IsaacView = v.findViewById(R.id.image)
        var dlcIcon: IsaacView = v.findViewById(R.id.dlc_icon)
        var checkMark: IsaacView = v.findViewById(R.id.checkmark)
        /**
         * One icon per pool, found by that pool's own resource id and stored in Pools.allPools
         * order.
         */
        var poolIcons = ArrayList<IsaacView>()
        lateinit var container: View
        init {
            for (pool in Pools.allPools) {
                poolIcons.add(v.findViewById(pool.poolIconResource))
            }
            when {
                this.cardView != null -> container = this.cardView!!
                this.imageContainer != null -> container = this.imageContainer!!
            }
        }
    }

    /**
     * Holder for itemholder_iconview; its image container takes the tap listener.
     */
    class IconViewHolder(v: View) :
        RecyclerView.ViewHolder(v) {
        var seed = v.findViewById<TextView>(R.id.seed)
        var circle = v.findViewById<View>(R.id.circle)
        var image: IsaacView = v.findViewById(R.id.image)
        private var imageContainer = v.findViewById<ConstraintLayout>(R.id.relimhol)
        var container: View = this.imageContainer
    }

    /**
     * Later checks override earlier ones. Example: with the icon preference on and type in
     * disallowedFromIconView, useIconView becomes false. showType also turns icon view off, and
     * forceListMode turns off both icon and grid view, which gives the card list layout.
     */
    private fun reloadPrefs() {
        blackMode = Preferences.blackThemeEnabled(context)
        useGridView = Preferences.useGridView(context)
        useIconView = Preferences.useIconView(context)

        if (type != null) {
            useIconView = !(Constants.disallowedFromIconView.contains(type)) && useIconView
        }

        if (showType) {
            useIconView = false
        }
        if (forceListMode) {
            useIconView = false
            useGridView = false
        }
    }

    /**
     * Preferences are read again on every call, so a new list also picks up any changed display
     * settings.
     */
    fun setThings(things: List<NewThing>) {
        this.things = things
        reloadPrefs()
        // The scan stops at the first thing with pools; in icon view no pool row is drawn, so the
        // flag is not needed.
        if (!useIconView) {
            for (thing in things) {
                if (thing.pools != null) {
                    showPoolContainer = true
                    break
                }
            }
        }
    }

    /**
     * The same type is returned for every position because useIconView applies to the whole list.
     */
    override fun getItemViewType(position: Int): Int {
        return if (useIconView) VIEW_TYPE_ICON else VIEW_TYPE_CARD
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            VIEW_TYPE_ICON -> {
                val v = Functions.inflateLayout(
                    parent,
                    R.layout.itemholder_iconview
                )
                return IconViewHolder(v)
            }
            else -> {
                // Grid and list cards share CardViewHolder and differ only in layout.
                val layout = when (useGridView) {
                    true -> R.layout.card_item_grid
                    else -> R.layout.card_item_list
                }
                val v = Functions.inflateLayout(parent, layout)
                return CardViewHolder(v)
            }
        }
    }

    /**
     * Flips the stored state. A missing key counts as false, so the first toggle stores true.
     * paper must be non-null, or the !! throws.
     */
    private fun toggleAchievementCheck(achievement: NewThing) {
        val prefKey = "achievement_${achievement.paper!!}"
        val active = settings.getBoolean(prefKey, false)
        val edit = settings.edit()
        edit.putBoolean(prefKey, !active)
        edit.apply()
    }

    /**
     * Call this after toggleAchievementCheck. When animating, it fades from the opposite colour to
     * the one matching the new state. Example: the stored value is now true, so it fades grey to
     * green over 300 ms.
     */
    private fun setAchievementCheck(
        achievement: NewThing,
        checkmark: IsaacView,
        animate: Boolean = false
    ) {
        val prefKey = "achievement_${achievement.paper!!}"
        val active = settings.getBoolean(prefKey, false)
        // These hex literals exceed Int range and are Longs in Kotlin; toInt keeps the 32 ARGB
        // bits as the Int that setColorFilter takes.
        val green = 0xFF4CAF50.toInt()
        val grey = 0xFFCCCCCC.toInt()
        if (animate) {
            val target = when {
                active -> green
                else -> grey
            }
            val start = when {
                active -> grey
                else -> green
            }
            val colorAnimation = ValueAnimator()
            colorAnimation.setIntValues(start, target)
            colorAnimation.setEvaluator(ArgbEvaluator())
            colorAnimation.addUpdateListener { valueAnimator ->
                checkmark.setColorFilter(valueAnimator.animatedValue as Int)
            }
            colorAnimation.duration = 300
            colorAnimation.start()
        } else {
            val targetColor = when {
                active -> green
                else -> grey
            }
            checkmark.setColorFilter(targetColor)
        }
    }

    /**
     * There are two overloads because IconViewHolder and CardViewHolder share no type with a
     * container field.
     */
    private fun setDetailOnClick(thing: NewThing, ivh: IconViewHolder) {
        ivh.container.setOnClickListener {
            callback.onDetailThingClick(thing.uid)
        }
    }

    private fun setDetailOnClick(thing: NewThing, cvh: CardViewHolder) {
        cvh.container.setOnClickListener {
            callback.onDetailThingClick(thing.uid)
        }
    }

    /**
     * Seeds never show an image. Other things show an image only when they have a URL, with a
     * transparent placeholder while loading and errorImg if loading fails.
     */
    private fun setImage(thing: NewThing, image: IsaacView, errorImg: Int) {
        if (thing.type != "seeds" && thing.getURL() != null) {
            image.visibility = View.VISIBLE
            Picasso.get().load(thing.getURL(Preferences.showAfterbirth(context)))
                .placeholder(R.drawable.transparent).error(errorImg)
                .into(image as Target)
        } else {
            image.visibility = View.GONE
        }
    }

    /**
     * Only seeds show this text, their name coloured brown through HTML markup.
     */
    private fun setSeed(thing: NewThing, seed: TextView) {
        if (thing.type == "seeds") {
            seed.visibility = View.VISIBLE
            @Suppress("DEPRECATION") // we use HTML to style text
            seed.text =
                Html.fromHtml("<font color='#795548'>${thing.name}</font>")
        } else {
            seed.visibility = View.GONE
        }
    }

    /**
     * The circle is drawn only in black theme.
     */
    private fun setCircle(circle: View) {
        circle.visibility = when {
            blackMode -> View.VISIBLE
            else -> View.GONE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val thing = things[position]
        // The fallback image depends on the type. Achievements get the broken achievement image,
        // or the afterbirth variant when afterbirth is set, and all others get the question mark.
        val errorImg =
            when {
                thing.type == "achievements" -> when {
                    thing.afterbirth != null -> R.drawable.afterbirth_achievement_broken
                    else -> R.drawable.achievement_broken
                }
                else -> R.drawable.itemquestionmark
            }
        when (holder.itemViewType) {
            VIEW_TYPE_CARD -> {
                val cvh = holder as CardViewHolder
                // name must be non-null. "<br>" tags are removed so the title shows as a single
                // line.
                cvh.title.text = thing.name!!.toString().replace("<br>", "")
                setImage(thing, cvh.image, errorImg)
                setSeed(thing, cvh.seed)
                setCircle(cvh.circle)
                if (blackMode && !useIconView) {
                    cvh.cardView!!.setCardBackgroundColor(Color.TRANSPARENT)
                }
                // The checkmark and long-click listener are cleared first because a reused holder
                // may still have them from an achievement row.
                cvh.checkMark.visibility = View.GONE
                cvh.container.setOnLongClickListener(null)
                if (thing.type == "achievements" && Preferences.useAchievementTracking(context)) {
                    cvh.checkMark.visibility = View.VISIBLE
                    setAchievementCheck(thing, cvh.checkMark)
                    // Tapping the checkmark and long-pressing the row both toggle the stored state
                    // and then animate to it.
                    cvh.checkMark.setOnClickListener {
                        toggleAchievementCheck(thing)
                        setAchievementCheck(thing, cvh.checkMark, true)
                    }
                    // The long-click listener is only attached to achievement rows; the reset
                    // above removes it when the holder is reused for another item.
                    cvh.container.setOnLongClickListener {
                        toggleAchievementCheck(thing)
                        setAchievementCheck(thing, cvh.checkMark, true)
                        return@setOnLongClickListener true
                    }
                }
                cvh.title.isSelected = true
                cvh.type.isSelected = true
                cvh.seed.isSelected = true
                // The type line starts hidden. It then shows the category name when showType is
                // set, or the HTML effect text for the listed types in list layout. The floors
                // check runs last and overrides both, showing extra.
                cvh.type.visibility = View.GONE
                if (showType && thing.type != null) {
                    cvh.type.text = Constants.getCategory(thing.type!!)
                    cvh.type.visibility = View.VISIBLE
                } else {
                    when {
                        listOf(
                            "pickups",
                            "pills",
                            "runes",
                            "cards",
                            "trinkets",
                            "seeds"
                        ).contains(thing.type) && !useGridView -> {
                            if (thing.effect != null) {
                                @Suppress("DEPRECATION")
                                cvh.type.text =
                                    Html.fromHtml(thing.effect)
                                cvh.type.visibility = View.VISIBLE
                            }
                        }
                    }
                }
                if (thing.type == "floors") {
                    cvh.type.text = thing.extra
                    cvh.type.visibility = View.VISIBLE
                }
                cvh.dlcIcon.visibility = View.GONE
                cvh.dlcIconContainer.visibility = View.GONE
                // The badge is shown if any of the four DLC fields is set.
                val hasDLC = listOf(
                    thing.afterbirth,
                    thing.afterbirthPlus,
                    thing.repentance,
                    thing.antibirth
                )
                    .any { it != null }
                // Later checks overwrite earlier ones. Example: a thing with both afterbirth and
                // afterbirthPlus set gets afterbirth_plus.
                var img = 0
                if (thing.afterbirth != null) {
                    img = R.drawable.afterbirth_a
                }
                if (thing.afterbirthPlus != null) {
                    img = R.drawable.afterbirth_plus
                }
                if (thing.repentance != null) {
                    img = R.drawable.antibirth
                }
                if (thing.antibirth != null) {
                    img = R.drawable.antibirth
                }
                if (hasDLC) {
                    Picasso.get().load(img).placeholder(R.drawable.transparent)
                        .into(cvh.dlcIcon as Target)
                    cvh.dlcIcon.visibility = View.VISIBLE
                    cvh.dlcIconContainer.visibility = View.VISIBLE
                }
                cvh.poolContainer.visibility = View.GONE
                if (thing.pools != null) {
                    val thingPools = thing.poolsArrayList
                    cvh.poolContainer.visibility = View.VISIBLE
                    var poolIndex = 0
                    // poolIcons was filled in the same Pools.allPools order in CardViewHolder, so
                    // poolIndex lines each pool up with its own icon view.
                    for (pool in Pools.allPools) {
                        val poolIcon = cvh.poolIcons[poolIndex]
                        // Each icon is hidden first so that a reused holder shows only this
                        // thing's pools.
                        poolIcon.visibility = View.GONE
                        if (thingPools.contains(pool)) {
                            Picasso.get().load(Functions.getAsset("pools", pool.key))
                                .error(R.drawable.itemquestionmark)
                                .placeholder(R.drawable.transparent)
                                .into(poolIcon as Target)
                            poolIcon.visibility = View.VISIBLE
                        }
                        poolIndex++
                    }
                } else if (showPoolContainer) {
                    // INVISIBLE rather than GONE keeps this card the same height as cards that
                    // have pool icons.
                    cvh.poolContainer.visibility = View.INVISIBLE
                }

                // The listener is set again on every bind so a reused holder opens the thing it
                // now shows.
                setDetailOnClick(thing, cvh)
            }
            VIEW_TYPE_ICON -> {
                val ivh = holder as IconViewHolder
                setImage(thing, ivh.image, errorImg)
                setSeed(thing, ivh.seed)
                setCircle(ivh.circle)
                setDetailOnClick(thing, ivh)
            }
        }
    }

    override fun getItemCount(): Int {
        // Before setThings runs there is no list, so the adapter reports zero items.
        if (!::things.isInitialized) {
            return 0
        }
        return things.size
    }
}
