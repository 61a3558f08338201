/*
 * Robolectric tests of detail screens. They cover the two-pass load of a detail, moving from one
 * detail to another, quick-info rows, the pool dialog and the image screen, toolbar colours taken
 * from images, and achievement checkmarks. Most tests pause the choreographer through start() and
 * move time forward with frames(), because the altar animation would otherwise keep the looper
 * busy. tap() clicks a row by its text and then runs those frames. related() and quick() call
 * rowTexts on the detail list before looking up the list nested inside it.
 */
package slaughter.guideforbindingofisaacrebirth

import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.os.AsyncTask
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.palette.graphics.Palette
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import org.jetbrains.anko.BackgroundExecutor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import slaughter.guideforbindingofisaacrebirth.activities.HomeActivity
import slaughter.guideforbindingofisaacrebirth.fragments.DetailFragment
import slaughter.guideforbindingofisaacrebirth.util.Functions
import slaughter.guideforbindingofisaacrebirth.view.IsaacPhotoView
import java.time.Duration
import java.util.concurrent.ThreadPoolExecutor

/** Jobs 5-8: detail, from detail, view image, achievement tracking. */
@RunWith(RobolectricTestRunner::class)
class JobsDetailTest {
    @Test
    fun detail() {
        val a = launch()
        a.list().row("Monstro").performClick()
        // run only the main looper until the first pass lands, while the related search still runs
        val looper = shadowOf(Looper.getMainLooper())
        // A five-second wall-clock limit, so a detail that never shows fails the test instead of
        // looping for ever.
        val end = System.currentTimeMillis() + 5000
        while (!(a.currentFragment() is DetailFragment && a.list().adapter != null)) {
            check(System.currentTimeMillis() < end) { "detail never showed" }
            // Runs only the main looper's work that is due, leaving the background search running,
            // so the first pass can be seen before the related rows arrive.
            looper.idle()
        }
        assertEquals("Monstro", a.barTitle())
        val sections = listOf("Behavior", "Fighting Tips", "Champion Versions")
        assertEquals(sections, a.list().rowTexts(R.id.detailtitle))
        // Until the related search lands, the last child is a progress bar below the sections.
        assertTrue(a.list().run { getChildAt(childCount - 1) } is ProgressBar)
        settle()
        assertEquals(sections + "Related - 3", a.list().rowTexts(R.id.detailtitle))
        // Three sections plus the one related section make four items.
        assertEquals(4, a.list().adapter!!.itemCount)
        assertEquals(listOf("Gemini", "Isaac", "Isaac"), a.related().rowTexts(R.id.title))

        // leaving a detail whose load is done but not yet shown leaves the list as it is
        a.onBackPressed()
        settle()
        a.list().row("Gemini").performClick()
        a.navHost().executePendingTransactions()
        // Blocks until the background executor has run this empty task, which lets the Gemini load
        // finish before back is pressed.
        BackgroundExecutor.executor.submit {}.get()
        a.onBackPressed()
        a.navHost().executePendingTransactions()
        settle()
        // The home list is back with its original query.
        assertEquals("Search: *", a.barTitle())
    }

    @Test
    fun fromDetail() {
        // start() pauses frames, so every step below moves them forward through tap or frames.
        val a = start()
        a.tap(a.list(), "Monstro")
        a.tap(a.related(), "Gemini")
        assertEquals("Gemini", a.barTitle())
        a.tap(a.related(), "Brimstone")
        assertEquals("Brimstone", a.barTitle())
        // "View Pools (2)" carries the pool count and opens a dialog; with one pool the row reads
        // "View Pool" and searches at once, as checked further down.
        assertEquals(listOf("Cosmetic", "Item ID", "View Pools (2)"), a.quick().rowTexts(R.id.title))

        a.tap(a.quick(), "Cosmetic")
        assertEquals(R.id.viewImageFragment, a.navController().currentDestination!!.id)
        assertEquals("Brimstone", a.barTitle())
        a.onBackPressed()
        // Running frames after back lets the pop transaction run, since a pending layout pass
        // would otherwise hold it back.
        frames()

        a.tap(a.quick(), "View Pools (2)")
        // The dialog is found by the tag it is shown under.
        val dialog = a.supportFragmentManager.findFragmentByTag("PoolDialogFragment")!!
        val pools = dialog.view!!.findViewById<RecyclerView>(R.id.list)
        assertEquals(listOf("Devil Room", "Special Items"), pools.rowTexts(R.id.simpleListItemTextView))
        a.tap(pools, "Special Items", R.id.simpleListItemTextView)
        // Tapping a pool dismisses the dialog and runs the "pool:" search for that pool.
        assertNull(a.supportFragmentManager.findFragmentByTag("PoolDialogFragment"))
        assertEquals("Search: pool:special", a.barTitle())
        assertEquals(listOf("Brimstone", "Epic Fetus", "Godhead", "Mom's Knife", "Sacred Heart"), a.list().rowTexts(R.id.title))

        // performIdentifierAction opens the category the same way a drawer tap does.
        a.findViewById<NavigationView>(R.id.navigation).menu.performIdentifierAction(R.id.drawer_activeitems, 0)
        frames()
        a.tap(a.list(), "Crystal Ball")
        a.tap(a.quick(), "View Pool")
        assertEquals("Search: pool:shop", a.barTitle())
        assertEquals(listOf("Crystal Ball"), a.list().rowTexts(R.id.title))
        a.onBackPressed()
        frames()
        // A long press on the detail image opens the same image screen as the Cosmetic row.
        a.currentFragment().view!!.findViewById<View>(R.id.image).performLongClick()
        frames()
        assertEquals(R.id.viewImageFragment, a.navController().currentDestination!!.id)
        assertEquals("Crystal Ball", a.barTitle())
    }

    @Test
    fun viewImage() {
        // The controller is kept so the activity's lifecycle can be driven by hand at the end;
        // frames are paused as in start().
        val c = launchController().also { ShadowChoreographer.setPaused(true) }
        val a = c.get()
        a.tap(a.list(), "Brimstone")
        val bar = a.findViewById<Toolbar>(R.id.toolbar)
        fun barColor(): Int {
            // Each read moves the paused clock on by half a second, so colour results posted to
            // the main looper can land.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            return (bar.background as ColorDrawable).color
        }
        // the detail colours the toolbar from its own image first
        val primary = a.getColor(R.color.colorPrimary)
        // The toolbar counts as coloured once its colour differs from the theme's primary colour.
        await("detail colour") { barColor().takeIf { it != primary } }

        a.tap(a.quick(), "Cosmetic")
        val photo = a.currentFragment().view as IsaacPhotoView
        await("image") { photo.drawable }
        val costume = BitmapFactory.decodeStream(a.assets.open("costumes/brimstone.png"))
        // The expected colour is worked out here from the costume asset's dominant palette swatch,
        // passed through ToolbarColorHelper.
        val expected = Functions.ToolbarColorHelper(Palette.from(costume).generate().dominantSwatch!!.rgb).mainColor
        await("image colour") { barColor().takeIf { it == expected } }

        // the app closed while the image screen still works out its colour: the late colour is let go
        a.onBackPressed()
        frames()
        // Opens the image again, then destroys the activity before its colour comes back.
        a.quick().row("Cosmetic").performClick()
        a.navHost().executePendingTransactions()
        c.pause().stop().destroy()
        val palettes = AsyncTask.THREAD_POOL_EXECUTOR as ThreadPoolExecutor
        // Waits until AsyncTask's thread pool has nothing running and nothing queued, so the
        // colour work has finished after the activity died.
        await("colour work") { palettes.takeIf { it.activeCount == 0 && it.queue.isEmpty() } }
        // Running the late results on the main looper must not throw now that the activity is
        // gone.
        settle()
    }

    @Test
    fun achievementTracking() {
        val a = launch()
        // Achievement flags live in the "achievements" preferences file, opened with mode 0
        // (private).
        val stored = a.getSharedPreferences("achievements", 0)
        // an achievement's card, bound again to another thing, toggles nothing on a long press
        val all = a.list().apply { rowTexts(R.id.title) }
        // Takes the first laid-out card whose checkmark is visible, that is, an achievement's
        // card.
        val achievementCard = (0 until all.childCount).map { all.getChildAt(it) }
                .first { it.findViewById<View>(R.id.checkmark).visibility == View.VISIBLE }
        // Binds that card again to position 0, which shows a different thing.
        all.adapter!!.bindViewHolder(all.getChildViewHolder(achievementCard), 0)
        achievementCard.performLongClick()
        // Nothing is stored, so the long press acted on the card's current binding and not on the
        // achievement it showed first.
        assertEquals(emptyMap<String, Any>(), stored.all)

        val menu = a.findViewById<NavigationView>(R.id.navigation).menu
        menu.performIdentifierAction(R.id.drawer_achievements, 0)
        settle()
        val card = a.list().row("Cain")
        val check = card.findViewById<View>(R.id.checkmark)
        assertEquals(View.VISIBLE, check.visibility)
        check.performClick()
        // Checking Cain stores true under achievement_1.
        assertTrue(stored.getBoolean("achievement_1", false))
        card.performLongClick()
        // The long press clears the flag again. The default of true proves the key was written as
        // false rather than removed.
        assertFalse(stored.getBoolean("achievement_1", true))

        // commit writes at once, so reopening the category below reads the new value.
        PreferenceManager.getDefaultSharedPreferences(a).edit().putBoolean("useAchievementChecks", false).commit()
        menu.performIdentifierAction(R.id.drawer_achievements, 0)
        settle()
        assertEquals(View.GONE, a.list().row("Cain").findViewById<View>(R.id.checkmark).visibility)
    }
}

/**
 * An item's detail starts the altar animation, which restarts for as long as the screen lives, so
 * frames that advance the clock by themselves would keep settle() busy for ever. Here frames are
 * paused once the window is up; frames() runs a few, as a pending layout pass holds back the main
 * looper's other messages (fragment transactions) until its frame.
 */
private fun start() = launch().also { ShadowChoreographer.setPaused(true) }

/**
 * Moves the clock 150 ms in three steps, with a settle after each one.
 */
private fun frames() = repeat(3) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    settle()
}

/**
 * The related list is nested inside the detail list.
 */
private fun HomeActivity.related(): RecyclerView {
    list().rowTexts(R.id.detailtitle)
    return list().findViewById(R.id.scrollviewchild)
}

/**
 * The quick-info list is nested inside the detail list.
 */
private fun HomeActivity.quick(): RecyclerView {
    list().rowTexts(R.id.detailtitle)
    return list().findViewById(R.id.quickrecycler)
}

/**
 * The id defaults to card titles; pass simpleListItemTextView for plain text rows such as pools.
 */
private fun HomeActivity.tap(list: RecyclerView, text: String, id: Int = R.id.title) {
    list.row(text, id).performClick()
    frames()
}
