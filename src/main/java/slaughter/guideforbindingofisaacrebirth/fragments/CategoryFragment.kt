/*
 * Shows one screen of game things: a category, the results of a search, or the list of item pools.
 * onCreateView reads the arguments and sets the title. It then chooses the column count, fast
 * scroller, layout manager and animation, in an order where each step uses values set by the one
 * before. Pools are listed at once; for other screens, a background thread queries ThingsDatabase,
 * passes the rows through DLCFilter and hands them to hardWorkDone on the UI thread. Taps on a
 * thing or a pool navigate away through the two callback methods.
 */
package slaughter.guideforbindingofisaacrebirth.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pluscubed.recyclerfastscroll.RecyclerFastScroller
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import slaughter.guideforbindingofisaacrebirth.R
import slaughter.guideforbindingofisaacrebirth.SimpleDividerItemDecoration
import slaughter.guideforbindingofisaacrebirth.adapters.CategoryAdapter
import slaughter.guideforbindingofisaacrebirth.adapters.EmptyRecyclerViewAdapter
import slaughter.guideforbindingofisaacrebirth.adapters.PoolListAdapter
import slaughter.guideforbindingofisaacrebirth.util.Constants
import slaughter.guideforbindingofisaacrebirth.util.DLCFilter
import slaughter.guideforbindingofisaacrebirth.util.DetailThingCallback
import slaughter.guideforbindingofisaacrebirth.util.Functions
import slaughter.guideforbindingofisaacrebirth.util.NewThing
import slaughter.guideforbindingofisaacrebirth.util.PoolCallback
import slaughter.guideforbindingofisaacrebirth.util.Pools
import slaughter.guideforbindingofisaacrebirth.util.Preferences
import slaughter.guideforbindingofisaacrebirth.util.ThingsDatabase
import slaughter.guideforbindingofisaacrebirth.view.GridRecyclerView

/**
 * The fragment passes itself to CategoryAdapter and to the pool list as the click handler, which
 * is why it implements both callbacks.
 */
class CategoryFragment : Fragment(), DetailThingCallback, PoolCallback {

    private var mCategory: CharSequence? = null
    private var mSearch: CharSequence? = null
    private var mTitle: CharSequence? = null
    private var mAdapter: CategoryAdapter? = null
    /**
     * Stays null until the background load finishes; hardWorkDone must only be called once it is
     * set.
     */
    internal var theseThings: List<NewThing>? = null
    internal var things: ArrayList<NewThing> = ArrayList()
    private var useIconView: Boolean = false
    private var isLandscape: Boolean = false
    private var mAnimationId = R.anim.layout_animation_fall_down
    private var mColumns = 3
    private lateinit var mRecyclerView: GridRecyclerView
    private lateinit var mLayoutManager: RecyclerView.LayoutManager
    private lateinit var mFastScroller: RecyclerFastScroller

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.categoryviewrecycler, container, false)

        isLandscape = resources.getBoolean(R.bool.is_landscape)

        // Throws if the fragment was opened without an arguments bundle.
        mCategory = arguments!!.getCharSequence("category")
        mSearch = arguments!!.getCharSequence("search")

        // When both arguments are present, the search title overwrites the category title.
        if (mCategory != null)
            mTitle = Constants.getCategory(mCategory as String)
        if (mSearch != null)
            mTitle = "Search: $mSearch"

        (requireActivity() as AppCompatActivity).supportActionBar!!.title = mTitle

        mRecyclerView = view.findViewById(R.id.list)
        mFastScroller = view.findViewById(R.id.fastscroller)
        // The order matters: columnLogic sets useIconView and mColumns, which setupFastScroller
        // and setupLayoutManager read. forceAlternatives runs last so it can override both for
        // pools.
        columnLogic()
        setupFastScroller()
        setupLayoutManager()
        forceAlternatives()

        // Dividers are only added to single-column lists, and only when the black theme is off.
        if (mLayoutManager !is GridLayoutManager && !Preferences.blackThemeEnabled(context!!))
            mRecyclerView.addItemDecoration(SimpleDividerItemDecoration(context!!))

        mRecyclerView.layoutManager = mLayoutManager
        mRecyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(context, mAnimationId)
        mRecyclerView.setHasFixedSize(true)

        if (mCategory == "pools") {
            val pools = Pools.allPools
            // A tapped pool becomes a search string of the form "pool:<key>", which the search
            // branch below resolves.
            mRecyclerView.adapter = PoolListAdapter(pools, false) { which: Int, _: View ->
                onPoolClick("pool:${pools[which].key}")
            }
        } else {
            // A non-null adapter means this instance already started its load and only the view is
            // being rebuilt. The earlier results are reused and no database query runs again; a
            // load still running fills this view when it is done.
            if (mAdapter != null) {
                if (theseThings != null) hardWorkDone()
                mRecyclerView.layoutAnimation = null
                return view
            }
            // The second argument tells the adapter whether it is showing search results.
            mAdapter = CategoryAdapter(context!!, mSearch != null, mCategory, this)
            doAsync {
                val thingDao = ThingsDatabase.getInstance(requireActivity()).thingDao()
                // The list is built here and handed to theseThings on the UI thread only, so the
                // main thread never reads it half done.
                var found: List<NewThing>? = null
                if (mCategory != null) {
                    found = when {
                        // These four categories keep the database's own order, while every other
                        // category uses the query that sorts.
                        mCategory == "floors" || mCategory == "challenges" || mCategory == "achievements" || mCategory == "characters" -> {
                            thingDao.getCategoryThingsUnsorted(mCategory as String)
                        }
                        else -> {
                            thingDao.getCategoryThings(mCategory as String)
                        }
                    }
                }
                if (mSearch != null) {
                    //search list
                    val query = mSearch?.toString()?.toLowerCase()
                    // mSearch is replaced with the lowercased String, so the comparison with "*"
                    // below works as a String equality check.
                    mSearch = query
                    found = when {
                        query?.startsWith("pool:") == true -> {
                            // Drops the five-character "pool:" prefix, so "pool:treasure" looks up
                            // the pool key "treasure".
                            val poolKey = query.subSequence(5, query.length).toString()
                            thingDao.getPoolThings(poolKey.toLowerCase())
                        }
                        else -> {
                            val thingsList = thingDao.getAll()
                            when {
                                // "*" lists every thing, sorted by name.
                                mSearch == "*" -> thingsList.sortedBy { it.name!! }
                                else -> {
                                    // A thing matches if its name contains the query, ignoring
                                    // case. It also matches if its tags, lowercased with spaces
                                    // removed and split on commas, contain the query exactly; for
                                    // example, tags "Flies, Spider" give ["flies","spider"], so
                                    // the query "spider" matches.
                                    val sequence = thingsList.asSequence().filter {
                                        it.name!!.contains(query!!, true) || it.tags?.toLowerCase()?.replace(
                                            " ",
                                            ""
                                        )?.split(",")?.contains(query) == true
                                    }
                                    // The sequence is lazy, so each later filter and minus walks
                                    // the full list again.
                                    val exactMatches = sequence.filter { it.name.equals(query!!, true) }.sortedBy { it.type }
                                    val prefixMatches = sequence.minus(exactMatches).filter {
                                        it.name?.startsWith(query!!, true) ?: false
                                    }.sortedBy { it.type }.sortedBy { it.name }.sortedBy { it.name?.length }
                                    val otherMatches =
                                        sequence.minus(exactMatches.plus(prefixMatches)).sortedBy { it.type }.sortedBy { it.name }
                                    // The final order is exact name matches first, then prefix
                                    // matches, then everything else.
                                    exactMatches.plus(prefixMatches).plus(otherMatches).toList()
                                }
                            }
                        }
                    }
                }

                val dlc = DLCFilter(requireActivity())
                // found is non-null only when a category or a search was given, so one of the two
                // arguments is required.
                val filtered = dlc.doLogic(found!!)

                uiThread {
                    theseThings = filtered
                    hardWorkDone()
                }
            }
        }
        return view
    }

    /**
     * Binds the loaded list, restoring the chosen layout manager and replaying the layout
     * animation. An empty list instead gets a one-column layout with a single "No results found!"
     * row, so grid settings never apply to the message.
     */
    internal fun hardWorkDone() {
        if (theseThings!!.isNotEmpty()) {
            mAdapter!!.setThings(theseThings!!)
            mRecyclerView.layoutManager = mLayoutManager
            mRecyclerView.adapter = mAdapter
            mRecyclerView.scheduleLayoutAnimation()
        } else {
            mRecyclerView.layoutManager = LinearLayoutManager(mRecyclerView.context)
            mRecyclerView.adapter = EmptyRecyclerViewAdapter("No results found!")
        }
    }

    /**
     * Pools always show as a single linear column with the fall-down animation, whatever the grid
     * or icon preferences say.
     */
    private fun forceAlternatives() {
        if (mCategory == "pools") {
            mAnimationId = R.anim.layout_animation_fall_down
            mColumns = 1
            mLayoutManager = LinearLayoutManager(context)
        }
    }

    private fun setupLayoutManager() {
        // The default is a linear list. The grid preference or icon view switches this to a grid
        // of mColumns with the bottom-up grid animation.
        mLayoutManager = LinearLayoutManager(context)
        if (Preferences.useGridView(context!!) || useIconView) {
            mLayoutManager = GridLayoutManager(context, mColumns)
            mAnimationId = R.anim.grid_layout_animation_from_bottom
        }
    }

    private fun setupFastScroller() {
        // The fast scroller is hidden in icon view or when the user has turned it off.
        if (useIconView || !Preferences.useFastScroll(mFastScroller.context!!)) {
            mFastScroller.visibility = View.GONE
        } else {
            mFastScroller.attachRecyclerView(mRecyclerView)
            mFastScroller.visibility = View.VISIBLE
        }
    }

    /**
     * For example, a grid preference of 2 columns gives 2, or 3 in landscape. Icon view then
     * overrides this with 6, or 8 in landscape, unless this is a search or the category is
     * disallowed from icon view. With neither preference, the count stays 1.
     */
    private fun columnLogic() {
        var count = 1
        if (Preferences.useGridView(context!!)) {
            count = Preferences.columnAmount(context!!)
            if (isLandscape) {
                count = 3
            }
        }
        if (Preferences.useIconView(context!!)) {
            if (mSearch != null || Constants.disallowedFromIconView.contains(mCategory)) {
                //Do nothing;
            } else {
                useIconView = true

                count = 6

                if (isLandscape) {
                    count = 8
                }
            }
        }
        mColumns = count
    }

    override fun onDetailThingClick(uid: Int) {
        // Opens the detail screen for the thing with this uid.
        val bundle = bundleOf("uid" to uid)
        findNavController().navigate(R.id.detailFragment, bundle)
    }

    override fun onPoolClick(pool: String) {
        val bundle = bundleOf("search" to pool)
        // Opens the category screen again with the pool string as its search argument, so the
        // "pool:" branch above loads that pool's things.
        findNavController().navigate(R.id.action_category, bundle, Functions.slideInAndOut)
    }

    companion object {
        var PREFS_NAME = "achievements"
    }
}
