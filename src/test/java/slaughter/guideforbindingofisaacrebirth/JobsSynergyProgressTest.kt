/*
 * Drives the synergies and progress screens from the options menu under Robolectric, as a user
 * would. In the synergies test the choreographer is paused first, so a looping animation cannot
 * keep the looper busy; every later step then goes through frame(), which settles and then
 * advances the clock by one frame delay. synergiesBeforeLoad parks a task on Anko's
 * BackgroundExecutor behind a latch and works the screen before releasing it in finally. The
 * progress tests find the character cards inside the host fragment's view and each character's
 * dialog in that fragment's child fragment manager, and check completion marks in the "completion"
 * preferences file.
 */
package slaughter.guideforbindingofisaacrebirth

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.jetbrains.anko.BackgroundExecutor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import slaughter.guideforbindingofisaacrebirth.activities.HomeActivity
import slaughter.guideforbindingofisaacrebirth.fragments.DetailFragment
import java.util.concurrent.CountDownLatch

/** Jobs 9 (synergies) and 10 (progress), run as a user does from the options menu. */
@RunWith(RobolectricTestRunner::class)
class JobsSynergyProgressTest {
    /**
     * Taps an item of the toolbar's options menu (AppCompat builds it there, not in the shadow's
     * menu); this way the fragments get the items the activity does not handle.
     */
    private fun HomeActivity.menu(id: Int) {
        findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0)
        frame()
    }

    /**
     * Settles, then runs one display frame (layout, menu refresh). Used once frames are paused:
     * the altar animation restarts itself forever, so idling with free-running frames never ends.
     */
    private fun frame() {
        settle()
        // With frames paused, only moving the clock by one frame delay lets the choreographer
        // deliver a frame; the settle after it runs what that frame posted.
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay())
        settle()
    }

    /**
     * When no fragment has the tag, the cast of null throws, failing the test at the lookup.
     */
    private fun Fragment.dialog(tag: String) = requireFragmentManager().findFragmentByTag(tag) as DialogFragment

    /** The progress screen's profile page lists the characters; its dialog is the page's own. */
    private fun Fragment.cards() = view!!.findViewById<View>(R.id.container).findViewById<RecyclerView>(R.id.list)

    /**
     * The paper dialog is searched in the child fragment manager because the progress fragment
     * shows it as its own child.
     */
    private fun Fragment.paper() = childFragmentManager.findFragmentByTag("ProgressPaperFragment") as DialogFragment

    @Test
    fun synergies() {
        val a = launch()
        // The pause must come before the synergies screen opens; from here on settle() alone would
        // not run layout or the menu refresh.
        ShadowChoreographer.setPaused(true)
        a.menu(R.id.action_synergies)
        assertEquals("Synergies", a.supportActionBar!!.title.toString())
        // This is checked after frame(), because the menu refresh runs only on a frame.
        assertTrue(a.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_synergy_shuffle).isVisible)
        val f = a.currentFragment()
        val v = f.view!!
        val left = v.findViewById<View>(R.id.cardleftinclude)
        val right = v.findViewById<View>(R.id.cardrightinclude)
        fun name(side: View) = side.findViewById<TextView>(R.id.synergyName).text.toString()
        val description = v.findViewById<TextView>(R.id.synergyDescriptionTextView)
        assertTrue(description.text.isNotEmpty())

        val (l, r) = name(left) to name(right)
        a.menu(R.id.action_synergy_shuffle)
        // The menu shuffle changes both sides.
        assertNotEquals(l, name(left))
        assertNotEquals(r, name(right))
        val r2 = name(right)
        left.findViewById<View>(R.id.synergyShuffle).performClick()
        // The shuffle button inside the left card changes only the left side, so the right name
        // stays r2.
        assertEquals(r2, name(right))

        fun pick(side: View, thing: String) {
            side.performClick()
            frame()
            val list = f.dialog("SynergyDialogFragment").view!!.findViewById<RecyclerView>(R.id.list)
            // 28 rows are expected; rowTexts lays the list out 20000 px tall so every row binds.
            assertEquals(28, list.rowTexts(R.id.simpleListItemTextView).size)
            list.row(thing, R.id.simpleListItemTextView).performClick()
            frame()
        }
        pick(left, "The Inner Eye")
        pick(right, "Spoon Bender")
        assertEquals("The Inner Eye", name(left))
        assertEquals("Spoon Bender", name(right))
        // The description follows the chosen pair.
        assertEquals("All 3 tears from Inner Eye gain a homing effect.", description.text.toString())

        right.performLongClick()
        frame()
        // A long press on a side opens that item's detail, titled with its name.
        assertEquals(R.id.detailFragment, a.navController().currentDestination!!.id)
        assertEquals("Spoon Bender", a.supportActionBar!!.title.toString())
    }

    /**
     * Before the synergy list has loaded, the menu and both sides do nothing, and a recreation loads
     * it anew. The black theme has no altar animation, so frames run freely for the recreation.
     */
    @Test
    fun synergiesBeforeLoad() {
        prefs("nightMode" to true, "pref_dark_black" to true)
        val c = launchController()
        val held = CountDownLatch(1)
        BackgroundExecutor.executor.submit { held.await() }
        fun tap(id: Int) {
            c.get().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0)
            // This idles only the main looper; settle() would also wait on the executor that the
            // parked task occupies.
            shadowOf(Looper.getMainLooper()).idle()
        }
        try {
            tap(R.id.action_synergies)
            val left = c.get().currentFragment().view!!.findViewById<View>(R.id.cardleftinclude)
            tap(R.id.action_synergy_shuffle)
            left.performClick()
            left.performLongClick()
            left.findViewById<View>(R.id.synergyShuffle).performClick()
            // The activity is recreated while the parked task is still waiting.
            c.recreate()
        } finally {
            // countDown is in finally so the waiting task ends even if a step above throws, and no
            // executor thread stays parked for later work.
            held.countDown()
        }
        settle()
        val v = c.get().currentFragment().view!!
        assertEquals("Synergies", c.get().barTitle())
        assertTrue(v.findViewById<TextView>(R.id.synergyDescriptionTextView).text.isNotEmpty())
        // After release and settle, the recreated screen has a description and a left name, so the
        // list was loaded again.
        assertTrue(v.findViewById<View>(R.id.cardleftinclude).findViewById<TextView>(R.id.synergyName).text.isNotEmpty())
    }

    @Test
    fun progress() {
        val a = launch()
        a.menu(R.id.action_progress)
        assertEquals("Progress", a.supportActionBar!!.title.toString())
        val host = a.currentFragment()
        // Seven characters are expected, in this order.
        assertEquals(listOf("Isaac", "Cain", "Magdalene", "???", "Lilith", "Apollyon", "Bethany"), host.cards().rowTexts(R.id.name))
        val completion = a.getSharedPreferences("completion", Context.MODE_PRIVATE)
        // The card is looked up again on each call because rows rebind after the dialog closes or
        // the profile changes.
        fun heart() = host.cards().row("Isaac", R.id.name).findViewById<View>(R.id.heart).visibility

        host.cards().row("Cain", R.id.name).performClick()
        settle()
        val paper = host.paper().view!!
        assertEquals("Cain", paper.findViewById<TextView>(R.id.progressTitle).text)
        paper.findViewById<Switch>(R.id.showButtonsSwitch).isChecked = true
        paper.findViewById<Button>(R.id.fillHardButton).performClick()
        settle()
        // Fill hard stores 2 for each mark, as cain_hush shows.
        assertEquals(2, completion.getInt("cain_hush", 0))
        paper.findViewById<Button>(R.id.wipeButton).performClick()
        // The default of -1 makes this fail if wipe removed the key instead of writing 0.
        assertEquals(0, completion.getInt("cain_hush", -1))
        host.paper().dismiss()
        settle()

        assertEquals(View.GONE, heart())
        host.cards().row("Isaac", R.id.name).performClick()
        settle()
        val rows = host.paper().view!!.findViewById<RecyclerView>(R.id.recyclerView)
        rows.row("Mom's Heart / It Lives", R.id.progressName).findViewById<View>(R.id.progressImageContainer).performClick()
        settle()
        // One tap on the Mom's Heart image stores 1 under isaac_heart, and Isaac's card then shows
        // its heart.
        assertEquals(1, completion.getInt("isaac_heart", 0))
        assertEquals(View.VISIBLE, heart())
        host.paper().dismiss()
        settle()

        host.view!!.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.profile_3
        settle()
        // On profile_3 the heart is gone again, because that profile reads its own keys and
        // Isaac's mark was made on the first.
        assertEquals(View.GONE, heart())

        host.cards().row("Lilith", R.id.name).performLongClick()
        settle()
        assertEquals(R.id.detailFragment, a.navController().currentDestination!!.id)
        assertEquals("Lilith", a.supportActionBar!!.title.toString())
    }

    /**
     * The profile page is the progress screen's own: none is left behind in the navigation host on
     * a detail, and it comes back through recreations, on the progress screen and on the detail.
     */
    @Test
    fun progressRecreatedAndReturned() {
        val c = launchController()
        c.get().menu(R.id.action_progress)
        c.recreate()
        settle()
        fun openDetail(name: String) {
            c.get().currentFragment().cards().row(name, R.id.name).performLongClick()
            settle()
            assertEquals(name, c.get().barTitle())
            // Only a DetailFragment sits in the navigation host, so no profile page was left
            // there.
            assertEquals(listOf(DetailFragment::class.java), c.get().navHost().fragments.map { it.javaClass })
        }
        openDetail("Lilith")
        c.recreate()
        settle()
        // Back after the second recreation must return to a working progress screen, where Cain's
        // card still opens.
        c.get().onBackPressed()
        settle()
        openDetail("Cain")
    }
}
