/*
 * Hosts the guide's navigation graph inside a drawer layout and adapts the toolbar, drawer,
 * options menu and banner ad to whichever destination is current. Each destination change runs
 * reload, which resets the per-destination flags, sets them again from the destination's label and
 * id, and then applies them through loadAd, doDrawer and invalidateOptionsMenu, so
 * onCreateOptionsMenu reads whatever flags reload left behind. Drawer picks and search text both
 * navigate to the same category action, carrying either a "category" or a "search" bundle entry,
 * and pop back to the home destination first. Theme preferences are read at creation and watched
 * afterwards, which either recolors views in place or recreates the activity. Toolbar and system
 * bar colors animate from the last colors recorded in two shared fields.
 */
package slaughter.guideforbindingofisaacrebirth.activities

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import androidx.preference.PreferenceManager

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.navigation.NavigationView
import com.lapism.searchview.Search
import com.lapism.searchview.widget.SearchView

import slaughter.guideforbindingofisaacrebirth.R
import slaughter.guideforbindingofisaacrebirth.util.ColorActivityCallback
import slaughter.guideforbindingofisaacrebirth.util.Functions
import slaughter.guideforbindingofisaacrebirth.util.Preferences

class HomeActivity : AppCompatActivity(),
        SharedPreferences.OnSharedPreferenceChangeListener, ColorActivityCallback {

    private lateinit var mAdView: AdView
    private var adsRemoved = false
    private var adsDisabled = false
    /**
     * Keeps loadAd from sending a new request each time reload runs. It is cleared when the ad is
     * destroyed, so a later destination that allows ads requests one again.
     */
    private var mAdLoaded = false
    private var drawerDisabled = false
    private var menuDisabled = false
    private var synergyEnabled = false
    private var completionDisabled = false

    private lateinit var mSearchView: SearchView
    /**
     * Last query that caused navigation. changeSearchStuff skips a repeat of it, and every place
     * that empties the search box clears it, so the same text can search again later.
     */
    private var mLastSearched: String? = null

    /**
     * Start colors for the next toolbar and status bar animation. onCreate seeds them with the
     * theme's primary colors, and changeToolbarColorTo overwrites them at its end.
     */
    private var mCurrentToolbarColor: Int? = null
    private var mCurrentDarkColor: Int? = null

    /**
     * Read through Preferences on every access rather than cached, so each call sees the current
     * setting.
     */
    private val darkThemeEnabled
        get() = Preferences.darkThemeEnabled(this)

    private val blackThemeEnabled
        get() = Preferences.blackThemeEnabled(this)

    /**
     * The first call sets the color directly, because the layout has no background yet. Later
     * calls fade from the current color to the new one over 400 ms, or return early when they
     * already match.
     */
    private fun updateBackground() {
        val color = Functions.getThemeBgColor(this)
        if (findViewById<ConstraintLayout>(R.id.background).background == null) {
            findViewById<ConstraintLayout>(R.id.background).setBackgroundColor(color)
        } else {
            // Reads the existing background back as the ColorDrawable that setBackgroundColor
            // installs.
            val originColor = (findViewById<ConstraintLayout>(R.id.background).background as ColorDrawable).color
            if (originColor == color) return
            val transitionAnimation = ValueAnimator.ofObject(ArgbEvaluator(), originColor, color)
            transitionAnimation.duration = 400
            transitionAnimation.interpolator = FastOutSlowInInterpolator()
            transitionAnimation.addUpdateListener {
                findViewById<ConstraintLayout>(R.id.background).setBackgroundColor(transitionAnimation.animatedValue as Int)
            }
            transitionAnimation.start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        mCurrentToolbarColor = ContextCompat.getColor(this, R.color.colorPrimary)
        mCurrentDarkColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)

        // setTheme has to run before super.onCreate and setContentView so that the inflated views
        // pick up the chosen theme.
        if (!darkThemeEnabled) {
            setTheme(R.style.AppTheme)
        } else {
            setTheme(R.style.AppThemeDark)
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.navigation_activity)
        // updateBackground and reloadSearchView look up views, so they can only run after
        // setContentView.
        updateBackground()
        reloadSearchView()
        val navController = Navigation.findNavController(this, R.id.my_nav_host_fragment)
        setupNavigationMenu(navController)
        // The toolbar must become the support action bar before setupActionBarWithNavController,
        // which drives that bar's title and up button.
        setSupportActionBar(findViewById(R.id.toolbar))
        NavigationUI.setupActionBarWithNavController(this, navController, findViewById(R.id.drawer))
        // Setup Ads
        mAdView = findViewById(R.id.adView)
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID")
        // NavController calls a newly added listener immediately for the current destination, so
        // mAdView must already be assigned when reload reaches loadAd.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            reload(destination)
        }

        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this)
    }

    private fun reloadSearchView() {
        mSearchView = findViewById(R.id.searchView)
        if (darkThemeEnabled) {
            // SearchView dark theme id
            mSearchView.setTheme(3003)
            // The black background is only applied on top of the dark search theme.
            if (blackThemeEnabled) {
                mSearchView.setBackgroundColor(Color.BLACK)
            }
        } else {
            // SearchView light theme id
            mSearchView.setTheme(3002)
        }
    }

    private fun reload(destination: NavDestination?) {
        // Resets every flag so that values from the previous destination never carry over to the
        // next one.
        adsDisabled = false
        drawerDisabled = false
        menuDisabled = false
        synergyEnabled = false
        completionDisabled = false
        val appBarLayout = findViewById<AppBarLayout>(R.id.appbarlayout)
        // The donate destination gets a flat app bar (elevation 0). Every other destination gets
        // 13.5.
        appBarLayout.elevation = if(destination?.label == getString(R.string.action_donate))
            0f
        else
            13.5f
        // Matches on the destination label against localized string resources. A null destination
        // matches no branch and leaves all the flags false.
        when(destination?.label) {
            getString(R.string.action_settings), getString(R.string.action_donate), getString(R.string.action_about) -> {
                adsDisabled = true
                drawerDisabled = true
                menuDisabled = true
            }
            getString(R.string.action_synergies) -> synergyEnabled = true
            getString(R.string.action_progress) -> completionDisabled = true
        }
        // The image viewer hides the ad without locking the drawer. The detail destination keeps
        // whatever toolbar color it set. Every other id, and a null destination, resets the
        // toolbar to the primary color.
        when (destination?.id) {
            R.id.viewImageFragment -> adsDisabled = true
            R.id.detailFragment -> { }
            else -> changeToolbarColorTo(null)
        }
        loadAd()
        doDrawer()
        // Makes the system call onCreateOptionsMenu again, which rebuilds the menu from the flags
        // set above.
        invalidateOptionsMenu()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // The black-theme key recolors views in place. "nightMode" recreates the activity, because
        // the theme is only chosen in onCreate.
        when (key) {
            "pref_dark_black" -> {
                updateBackground()
                reloadSearchView()
            }
            "nightMode" -> recreate()
        }
    }

    override fun onResume() {
        super.onResume()
        // Forwards the activity lifecycle to the AdView so it pauses and resumes with the screen.
        mAdView.resume()
    }

    override fun onPause() {
        super.onPause()
        mAdView.pause()
    }

    override fun onDestroy() {
        // The ad view is destroyed before super.onDestroy tears down the activity.
        mAdView.destroy()
        super.onDestroy()
    }

    private fun doDrawer() {
        findViewById<DrawerLayout>(R.id.drawer).setDrawerLockMode(if (drawerDisabled) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    private fun loadAd() {
        // Re-read from Preferences on every call rather than kept from an earlier one.
        adsRemoved = Preferences.adsRemoved(this)
        // The hiding path destroys the view and clears mAdLoaded, so going back to an allowed
        // destination triggers a fresh request. When ads are allowed and already loaded, nothing
        // happens.
        if (adsRemoved || adsDisabled) {
            mAdView.destroy()
            mAdView.visibility = View.GONE
            mAdLoaded = false
        } else if (!mAdLoaded) {
            val adRequest = AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").addTestDevice(getString(R.string.device_ID)).build()
            mAdView.loadAd(adRequest)
            mAdView.visibility = View.VISIBLE
            mAdLoaded = true
        }
    }

    @SuppressLint("InflateParams")
    private fun setupNavigationMenu(navController: NavController) {
        val navigationView = findViewById<NavigationView>(R.id.navigation)
        NavigationUI.setupWithNavController(navigationView, navController)
        // Light-theme defaults for the drawer's icon and text colors; the dark theme replaces both
        // before the state lists are built.
        var iconColor = -0x969697
        var textColor = -0xdfdfe0
        if (Preferences.darkThemeEnabled(this)) {
            iconColor = -0x89898a
            textColor = -0x1e1e1f
        }
        navigationView.itemIconTintList = Functions.createColorStateList(iconColor,-0x5500,
                -0x5500, -0x5500, -0x333334)
        navigationView.setItemTextColor(Functions.createColorStateList(textColor, -0x5500,
                -0x5500, -0x5500, -0x666667))
        // Inflated with no parent; addHeaderView attaches the header afterwards.
        val headerLayout = LayoutInflater.from(this).inflate(R.layout.navview_header_view, null)
        navigationView.addHeaderView(headerLayout)
        // This replaces the item listener installed by setupWithNavController, so drawer items
        // navigate through the category action below instead of by their own ids.
        navigationView.setNavigationItemSelectedListener(object : NavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
                // set item as selected to persist highlight
                menuItem.isCheckable = true
                menuItem.isChecked = true

                // An unmatched item id gives a null category, and navigation still happens with
                // that null in the bundle.
                val category: String? = when (menuItem.itemId) {
                    R.id.drawer_achievements -> "achievements"
                    R.id.drawer_activeitems -> "activeitems"
                    R.id.drawer_babies -> "babies"
                    R.id.drawer_bosses -> "bosses"
                    R.id.drawer_cards -> "cards"
                    R.id.drawer_challenges -> "challenges"
                    R.id.drawer_characters -> "characters"
                    R.id.drawer_environment -> "environments"
                    R.id.drawer_floors -> "floors"
                    R.id.drawer_minibosses -> "minibosses"
                    R.id.drawer_monsters -> "monsters"
                    R.id.drawer_passiveitems -> "passiveitems"
                    R.id.drawer_pickups -> "pickups"
                    R.id.drawer_pills -> "pills"
                    R.id.drawer_pools -> "pools"
                    R.id.drawer_rooms -> "rooms"
                    R.id.drawer_runes -> "runes"
                    R.id.drawer_seeds -> "seeds"
                    R.id.drawer_transformations -> "transformations"
                    R.id.drawer_trinkets -> "trinkets"
                    else -> null
                }

                // Clears any pending search so the category screen is not mixed with an old query,
                // and so the same query can be searched again.
                mLastSearched = null
                mSearchView.setText("")

                // setPopUpTo(launcher_home, false) removes everything above home but keeps home
                // itself. Repeated drawer picks therefore leave home plus one category screen on
                // the stack.
                navController.navigate(R.id.action_category, bundleOf("category" to category), NavOptions.Builder().setPopUpTo(R.id.launcher_home, false).build())
                findViewById<DrawerLayout>(R.id.drawer).closeDrawer(GravityCompat.START)

                return true
            }
        })
    }

    override fun onBackPressed() {
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer)
        // An open drawer takes the back press and nothing else happens.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
            return
        }
        val navController = Navigation.findNavController(this, R.id.my_nav_host_fragment)
        // reload runs for the destination being left, before super pops it. The destination
        // listener then runs reload again for the new destination.
        reload(navController.currentDestination)
        clearSearchView()
        super.onBackPressed()
    }

    private fun clearSearchView() {
        mLastSearched = null
        mSearchView.setText("")
    }

    private fun changeSearchStuff(txt: String) {
        // For example, typing "ab" navigates once, and a second "ab" from submit is skipped. Empty
        // text never navigates, so clearing the box leaves the current screen showing.
        if (mLastSearched != txt && txt.isNotEmpty()) {
            mLastSearched = txt
            val navController = Navigation.findNavController(this, R.id.my_nav_host_fragment)
            navController.navigate(R.id.action_category, bundleOf("search" to txt), NavOptions.Builder().setPopUpTo(R.id.launcher_home, false).build())
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true with nothing inflated leaves settings, donate and about with an empty
        // options menu.
        if (menuDisabled) return true
        menuInflater.inflate(R.menu.main_nav, menu)
        val searchItem = menu.findItem(R.id.action_search)
        if (searchItem != null) {
            // The listeners are set again each time the menu is rebuilt, replacing the previous
            // ones.
            mSearchView.setOnQueryTextListener(object : Search.OnQueryTextListener {
                override fun onQueryTextSubmit(query: CharSequence): Boolean {
                    mSearchView.close()
                    changeSearchStuff(query.toString())
                    return true
                }

                override fun onQueryTextChange(newText: CharSequence) {
                    changeSearchStuff(newText.toString())
                }
            })
            mSearchView.setOnOpenCloseListener(object : Search.OnOpenCloseListener {
                override fun onClose() {
                    clearSearchView()
                }
                override fun onOpen() {
                }
            })
        }
        // On the synergies destination the shuffle action replaces the synergies link. The
        // progress destination hides its own progress link.
        val synItemShuffle = menu.findItem(R.id.action_synergy_shuffle)
        synItemShuffle.isVisible = synergyEnabled

        val synItemSynergies = menu.findItem(R.id.action_synergies)
        synItemSynergies.isVisible = !synergyEnabled

        val progression = menu.findItem(R.id.action_progress)
        progression.isVisible = !completionDisabled
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            // The search item opens the search overlay instead of navigating.
            mSearchView.open(item)
            return true
        }
        val navController = Navigation.findNavController(this, R.id.my_nav_host_fragment)
        // Any other item navigates to the destination whose id matches the item id. If there is
        // none, the item falls through to the default handling.
        return NavigationUI.onNavDestinationSelected(item, navController) || super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = Navigation.findNavController(this, R.id.my_nav_host_fragment)
        // Passing the drawer means that "up" on a top-level destination opens the drawer.
        return NavigationUI.navigateUp(navController, findViewById(R.id.drawer))
    }

    override fun changeToolbarColorTo(mixedColor: Int?) {
        // A null argument falls back to the theme's primary color.
        val colorTo = mixedColor ?: ContextCompat.getColor(this, R.color.colorPrimary)
        val colorHelp = Functions.ToolbarColorHelper(colorTo)
        // This flag is needed for the statusBarColor and navigationBarColor writes below to take
        // effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The recents task color is refreshed even when the early return below skips the
        // animation.
        setTaskDescription(ActivityManager.TaskDescription(null, null, colorHelp.mainColor))
        if (mCurrentToolbarColor == colorHelp.mainColor)
            return
        val toolbarAnim = ValueAnimator.ofObject(ArgbEvaluator(), mCurrentToolbarColor, colorHelp.mainColor)
        // Relies on onCreate having installed the support action bar.
        toolbarAnim.addUpdateListener { supportActionBar!!.setBackgroundDrawable(ColorDrawable(toolbarAnim.animatedValue as Int)) }
        val statusBarColorAnim = ValueAnimator.ofObject(ArgbEvaluator(), mCurrentDarkColor, colorHelp.darkColor)
        statusBarColorAnim.addUpdateListener {
            val color = statusBarColorAnim.animatedValue as Int
            window.statusBarColor = color
            window.navigationBarColor = color
        }
        val animatorSet = AnimatorSet()
        animatorSet.duration = 400
        animatorSet.interpolator = FastOutSlowInInterpolator()
        animatorSet.playTogether(toolbarAnim, statusBarColorAnim)
        animatorSet.start()
        // The targets are recorded at once rather than when the animation ends. If a second call
        // arrives mid-fade, its animation starts from the first call's target rather than from the
        // color currently shown.
        mCurrentToolbarColor = colorHelp.mainColor
        mCurrentDarkColor = colorHelp.darkColor
    }
}
