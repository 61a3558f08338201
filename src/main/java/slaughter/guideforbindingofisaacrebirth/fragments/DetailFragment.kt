/*
 * Shows the detail screen for the database thing whose uid arrives in the "uid" argument. On the
 * first view creation a background task loads that thing and every row. A first UI pass then sets
 * the toolbar, floor background, quick-info and text sections, and attaches the adapter with a
 * loader. A second pass hides the loader and appends the sorted related things. When the adapter
 * already exists, only the toolbar and floor are redone and the kept adapter is reattached.
 * currentThing, colorInt and the item lists live on the fragment instance, so they outlast a
 * recreated view.
 */
package slaughter.guideforbindingofisaacrebirth.fragments

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.hendraanggrian.pikasso.palette.internal._PaletteTargetBuilder
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import slaughter.guideforbindingofisaacrebirth.R
import slaughter.guideforbindingofisaacrebirth.adapters.DetailRecyclerAdapter
import slaughter.guideforbindingofisaacrebirth.util.ColorActivityCallback
import slaughter.guideforbindingofisaacrebirth.util.DLCFilter
import slaughter.guideforbindingofisaacrebirth.util.DetailItems
import slaughter.guideforbindingofisaacrebirth.util.DetailThingCallback
import slaughter.guideforbindingofisaacrebirth.util.Functions
import slaughter.guideforbindingofisaacrebirth.util.NewThing
import slaughter.guideforbindingofisaacrebirth.util.PoolCallback
import slaughter.guideforbindingofisaacrebirth.util.Preferences
import slaughter.guideforbindingofisaacrebirth.util.ThingsDatabase
import slaughter.guideforbindingofisaacrebirth.util.ViewImageCallback
import slaughter.guideforbindingofisaacrebirth.view.GridRecyclerView
import slaughter.guideforbindingofisaacrebirth.view.IsaacView

class DetailFragment : Fragment(), DetailThingCallback, PoolCallback, ViewImageCallback {

    /**
     * Stays -1 until onCreate reads the argument; the background task looks the thing up by this
     * value.
     */
    var currentUID = -1
    /**
     * Assigned on the background thread before either UI pass runs; the reattach branch of
     * onCreateView reads it on the assumption that an earlier load set it.
     */
    lateinit var currentThing: NewThing
    var mRecyclerView: GridRecyclerView? = null
    var mDetailRecyclerAdapter: DetailRecyclerAdapter? = null
    /**
     * Filled by makeQuickItems and then wrapped as a single quick-info row at the top of
     * mDetailItems.
     */
    private val mQuickItems = ArrayList<DetailItems.DetailItem>()
    /**
     * The list handed to the adapter; makeDetailItems appends to it only in the first UI pass.
     */
    var mDetailItems = ArrayList<DetailItems.DetailItem>()
    private var mImageView: IsaacView? = null
    private var mAchievementImageView: IsaacView? = null
    private var mLevelBackground: IsaacView? = null
    /**
     * Dominant palette colour of the thing's picture, cached so later doToolbarStuff calls reuse
     * it instead of starting another palette request.
     */
    var colorInt: Int? = null
    private var mSeed: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments!! throws if the fragment was created without a bundle; a bundle lacking "uid"
        // yields 0.
        currentUID = arguments!!.getInt("uid")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_detail, container, false)
        mRecyclerView = root.findViewById(R.id.list)
        mImageView = root.findViewById(R.id.image)
        mAchievementImageView = root.findViewById(R.id.achievementimage)
        mLevelBackground = root.findViewById(R.id.levelbackground)
        mSeed = root.findViewById(R.id.seed)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        mRecyclerView!!.layoutManager = linearLayoutManager
        val controller: LayoutAnimationController =
            AnimationUtils.loadLayoutAnimation(requireContext(), R.anim.layout_animation_fall_down)
        mRecyclerView!!.layoutAnimation = controller

        // Null only on the first view creation of this instance; once built, the adapter and its
        // items are kept across view recreation.
        if (mDetailRecyclerAdapter == null) {
            doAsync {
                val startTime = System.currentTimeMillis()
                val thingDao = ThingsDatabase.getInstance(requireActivity()).thingDao()
                currentThing = thingDao.findByUID(currentUID)
                val all = thingDao.getAll()
                val currentThingString = currentThing.searchText

                val bosses = listOf("Isaac", "???", "Gemini")

                // Example: if the current thing's searchText contains "Gemini boss" and the
                // candidate is the boss named Gemini, the boss clause matches. A candidate whose
                // name, second name or fixed name appears anywhere in searchText also matches,
                // because findAnyOf is case-sensitive substring search.
                fun relatedLogic(newThing: NewThing) =
                    // Should not relate to itself
                    newThing.uid != currentThing.uid && (
                            // Mentions thing in relation
                            currentThingString.findAnyOf(listOfNotNull(newThing.name, newThing.secondname, newThing.fixedName)) != null
                            // Boss fights and boss achievements
                            || newThing.type == "bosses" && bosses.any {
                        // For the boss named Isaac, any of "Isaac boss", "boss Isaac" or "Isaac
                        // (boss)" in the text counts.
                        newThing.name == it && currentThingString.findAnyOf(listOf("$it boss", "boss $it", "$it (boss)")) != null
                    }
                            // ??? boss and the Isaac character
                            || currentThing.name == "???" && currentThing.type == "bosses" && newThing.name == "Isaac" && newThing.type == "characters"
                            // Bum Key and Super Bum
                            || newThing.name == "Key" && newThing.type == "pickups" && currentThing.name == "Super Bum"
                            // Area stuff
                            || currentThing.type in listOf(
                        "monsters",
                        "bosses",
                        "minibosses",
                        "achievements",
                        "characters",
                        "seeds"
                    ) && newThing.name == currentThing.name
                            )

                // The first UI pass shows the header, floor and static sections with a loader
                // while related things are still being filtered off the main thread. currentThing
                // must already be set here, since every step below reads it. A fragment that has
                // left its activity by then skips both passes.
                uiThread {
                    // The task can finish after the fragment is detached, and requireActivity
                    // would then throw.
                    if (activity == null) return@uiThread
                    (requireActivity() as AppCompatActivity).supportActionBar!!.title =
                        currentThing.fixedName
                    doToolbarStuff()
                    doFloor()
                    makeQuickItems()
                    makeDetailItems()
                    // The adapter is created here rather than earlier, so it receives mDetailItems
                    // only after makeDetailItems has filled it.
                    mDetailRecyclerAdapter = DetailRecyclerAdapter(requireContext(), mDetailItems, this@DetailFragment)
                    mDetailRecyclerAdapter!!.showLoader()
                    mRecyclerView!!.scheduleLayoutAnimation()
                    mRecyclerView!!.adapter = mDetailRecyclerAdapter
                }

                // Runs after the first UI pass is posted, so the static sections can appear while
                // every row is still being tested.
                val filteredThings = all
                    .asSequence()
                    .filter { relatedLogic(it) }
                    .sortedBy { it.name }
                    .toList()
                val finalThings = DLCFilter(requireContext()).doLogic(filteredThings)

                val endTime = System.currentTimeMillis()
                // Example: if loading took 120 ms, time is 380 and the thread waits 380 ms. If
                // loading took 700 ms, time is -200, Thread.sleep throws IllegalArgumentException,
                // the catch swallows it, and there is no wait.
                val time: Long = 500 - (endTime - startTime)
                try {
                    Thread.sleep(time)
                } catch (e: IllegalArgumentException) {
                } catch (e: InterruptedException) {
                }
                uiThread {
                    if (activity == null) return@uiThread
                    // The loader is removed first, so the related section is added after the
                    // static sections rather than after the loader.
                    mDetailRecyclerAdapter!!.hideLoader()
                    addRelatedItems("Related", finalThings)
                }
            }
        } else {
            // Reset the layout animation to null before reattaching the adapter
            mRecyclerView!!.layoutAnimation = null
            // The layout animation is cleared first, so reattaching the kept adapter does not
            // replay the fall-down animation.
            mRecyclerView!!.adapter = mDetailRecyclerAdapter
            (requireActivity() as AppCompatActivity).supportActionBar!!.title = currentThing.fixedName
            doToolbarStuff()
            doFloor()
        }

        return root
    }

    /**
     * Achievements get the achievement image on a paper asset, with the toolbar colour reset
     * through null. Other types, except seeds, load the main picture and tint the toolbar from its
     * dominant colour.
     */
    internal fun doToolbarStuff() {
        val picURL = currentThing.getURL(Preferences.showAfterbirth(requireContext()))

        // Achievement crap
        if (currentThing.type == "achievements") {
            val imageAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.simple_grow)
            val listener = requireActivity() as ColorActivityCallback
            // Passing null lets the activity choose its own colour, since achievements have no
            // picture to take a palette from.
            listener.changeToolbarColorTo(null)
            mImageView!!.visibility = View.GONE
            Picasso.get().load(Functions.getAsset("achievementpaper", "achievement_${currentThing.paper}"))
                .error(R.drawable.achievement_locked).fit().into(mAchievementImageView as ImageView?)
            mAchievementImageView!!.startAnimation(imageAnimation)
        } else {
            if (currentThing.type != "seeds") {
                // IsaacView is used here as a Picasso Target, so the cast binds the loaded bitmap
                // to the view directly.
                Picasso.get().load(picURL).into(mImageView as Target)
                // Only the first call starts a palette request; once colorInt is cached, the else
                // branch reapplies it at once.
                if (colorInt == null) {
                    val paletteTarget = _PaletteTargetBuilder(true).apply {
                        onLoaded { _, _ ->
                            useDominant {
                                colorInt = it
                                (activity as? ColorActivityCallback)?.changeToolbarColorTo(colorInt)
                            }
                        }
                    }
                    // Picasso holds targets weakly, so the image view keeps this one in its tag
                    // until the image arrives.
                    mImageView!!.tag = paletteTarget
                    Picasso.get().load(picURL).into(paletteTarget)
                } else {
                    (requireActivity() as ColorActivityCallback).changeToolbarColorTo(colorInt)
                }
                // A long press opens the full-size picture through the same navigation used by
                // adapter image clicks.
                mImageView!!.setOnLongClickListener {
                    onViewImageClick(picURL!!, currentThing.fixedName)
                    true
                }
            }
            // Hidden for every non-achievement type, seeds included, so only the main image area
            // or the seed text shows.
            mAchievementImageView!!.visibility = View.GONE
        }
    }

    /**
     * Fills a missing floor from the type and writes it back into currentThing, so a later call on
     * view recreation skips the defaults. Example: a trinket with no floor gets "Basement". An
     * achievement with no floor keeps floor null and takes the "paper" background instead.
     */
    internal fun doFloor() {
        var url: String? = null
        if (currentThing.floor == null) {
            when (currentThing.type) {
                "babies", "pickups", "transformations", "cards", "pills", "rooms", "runes", "challenges", "trinkets", "environments" ->
                    currentThing.floor = "Basement"
                "activeitems", "passiveitems" -> currentThing.floor = "item"
                "characters" -> currentThing.floor = "Nightmare"
                "achievements" -> url = Functions.getAsset("levelbackgrounds", "paper")
            }
        }
        // A floor set in the data or by the defaults above chooses the background asset, replacing
        // the achievement paper.
        if (currentThing.floor != null) {
            val thingFloor = currentThing.floor!!
            url = Functions.getAsset("levelbackgrounds", thingFloor)
            // If on item screen, do altar animation
            if (thingFloor == "item") {
                // "item" is the default floor for active and passive items; the main image then
                // plays the altar animation.
                mImageView!!.startAltarAnimation()
            }
        }

        // If this is a seed, don't show picture, get straight to the seed already
        if (currentThing.type == "seeds") {
            // Seeds always use the seed background, whatever floor was chosen above, and show
            // their name as text instead of a picture.
            url = Functions.getAsset("levelbackgrounds", "seed")
            mSeed!!.text = Html.fromHtml("<font color='#795548'>" + currentThing.name + "</font>")
            mSeed!!.visibility = View.VISIBLE
        } else {
            mSeed!!.visibility = View.GONE
        }
        Picasso.get().load(url).into(mLevelBackground as Target)
        mLevelBackground!!.visibility = View.VISIBLE
    }

    internal fun makeQuickItems() {
        // Only the first non-null DLC field adds a badge, checked in the order afterbirth,
        // afterbirthPlus, antibirth, repentance. A thing with both afterbirth and repentance set
        // shows only the Afterbirth badge.
        when {
            currentThing.afterbirth != null -> mQuickItems.add(DetailItems.DetailQuickInfoAfterbirthItem())
            currentThing.afterbirthPlus != null -> mQuickItems.add(DetailItems.DetailQuickInfoAfterbirthPlusItem())
            currentThing.antibirth != null -> mQuickItems.add(DetailItems.DetailQuickInfoAntibirthItem())
            currentThing.repentance != null -> mQuickItems.add(DetailItems.DetailQuickInfoRepentanceItem())
        }
        if (currentThing.image != null) {
            mQuickItems.add(DetailItems.DetailQuickInfoCosmeticItem(Functions.getAsset("costumes", currentThing.image!!)))
        }

        if (currentThing.id != null) {
            // Trinkets and babies get their own label; every other type with an id is labelled
            // "Item ID".
            val label = when (currentThing.type) {
                "trinkets" -> "Trinket ID"
                "babies" -> "Baby ID"
                else -> "Item ID"
            }
            mQuickItems.add(DetailItems.DetailQuickInfoNumberItem(label, currentThing.id!!))
        }

        if (currentThing.recharge != null) {
            mQuickItems.add(DetailItems.DetailQuickInfoTextItem("Recharge", currentThing.recharge!!))
        }

        val poolsList = currentThing.poolsArrayList
        // The pool row's entries lead to onPoolClick through the adapter.
        if (poolsList.isNotEmpty()) {
            mQuickItems.add(DetailItems.DetailQuickInfoPoolItem(poolsList))
        }
    }

    /**
     * Sections appear in this fixed order; any whose text is null is skipped, and the quick-info
     * row comes first only when it has entries.
     */
    internal fun makeDetailItems() {
        if (mQuickItems.isNotEmpty()) {
            mDetailItems.add(DetailItems.DetailQuickInfoItem(this.mQuickItems))
        }
        addDetailMessageItem("Meaning", currentThing.meaning)
        addDetailMessageItem("Message", currentThing.message)
        addDetailItem("Description", currentThing.desc)
        addDetailItem("Effect", currentThing.effect)
        addDetailItem("How To Unlock", currentThing.method)
        addDetailItem("Behavior", currentThing.behavior)
        addDetailItem("Fighting Tips", currentThing.tips)
        addDetailItem("Champion Versions", currentThing.champion)
        addDetailItem("Trivia", currentThing.trivia)
        addDetailItem("Notes", currentThing.notes)
        addDetailItem("Known Bugs", currentThing.bugs)
        addDetailItem("Conditions", currentThing.conditions)
        addDetailItem("Goal", currentThing.goal)
        addDetailItem("Unlocked By", currentThing.unlockedBy)
        addDetailItem("Unlocks", currentThing.unlocks)
    }

    /**
     * Meaning and Message use the message row type, while every other section uses the plain list
     * row.
     */
    private fun addDetailMessageItem(title: String, text: String?) {
        if (text != null) {
            mDetailItems.add(DetailItems.DetailMessageListItem(title, text))
        }
    }

    private fun addDetailItem(title: String, text: String?) {
        if (text != null) {
            mDetailItems.add(DetailItems.DetailListItem(title, text))
        }
    }

    /**
     * A null or empty list adds nothing, so a thing with no related matches shows no Related
     * header.
     */
    internal fun addRelatedItems(title: String, thingArrayList: List<NewThing>?) {
        if (thingArrayList != null && thingArrayList.isNotEmpty()) {
            // Added through the adapter rather than to mDetailItems, because the adapter is
            // already attached and showing.
            mDetailRecyclerAdapter!!.add(DetailItems.DetailRelatedListItem(title, thingArrayList))
        }
    }

    override fun onDetailThingClick(uid: Int) {
        // Navigates to this same destination with a new uid, so every related thing opens a fresh
        // detail screen on the back stack.
        findNavController().navigate(R.id.detailFragment, bundleOf("uid" to uid), Functions.slideInAndOut)
    }

    override fun onViewImageClick(picURL: String) {
        // Image clicks that carry no name use the current thing's fixed name as the viewer title.
        onViewImageClick(picURL, currentThing.fixedName)
    }

    override fun onViewImageClick(picURL: String, thingName: String?) {
        findNavController().navigate(R.id.viewImageFragment, bundleOf("url" to picURL, "name" to thingName), Functions.slideUpAndDown)
    }

    override fun onPoolClick(pool: String) {
        // Opens the category screen with the pool name passed as its "search" argument.
        findNavController().navigate(R.id.action_category, bundleOf("search" to pool), Functions.slideInAndOut)
    }
}
