/*
 * Robolectric tests of the home screen. They cover the start state in light and dark themes, every
 * drawer category in list, grid and icon layouts, the item-pool list and picking a pool, and the
 * search field. Each test launches HomeActivity through shared helpers, drives it through the
 * drawer, preference changes or the toolbar, lets pending work settle and then reads the rows on
 * screen. All expected counts and first rows come from the bundled data. The two private
 * extensions at the end read the background colour and the visibility of the fast scroller.
 */
package slaughter.guideforbindingofisaacrebirth

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.GridLayoutAnimationController
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import slaughter.guideforbindingofisaacrebirth.activities.HomeActivity

/** Jobs 1-4: start, browsing a category, item pools, search. */
@RunWith(RobolectricTestRunner::class)
class JobsBrowseTest {
    @Test
    fun start() {
        val a = launch()
        // The app opens on the home destination, and the bar title shows the "*" query.
        assertEquals(R.id.launcher_home, a.navController().currentDestination!!.id)
        assertEquals("Search: *", a.barTitle())
        val rows = a.list().rowTexts(R.id.title)
        // every thing but the two Antibirth ones, sorted by name
        assertEquals(113, rows.size)
        // "???" appears twice because two different things carry that name.
        assertEquals(listOf("20/20", "???", "???", "A Lump of Coal"), rows.take(4))
        // Twenty drawer entries, matched one to one by the expected list in browseCategories.
        assertEquals(20, a.findViewById<NavigationView>(R.id.navigation).menu.size())
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.adView).visibility)
        // The search field stays hidden until the search action opens it.
        assertEquals(View.GONE, a.findViewById<View>(R.id.searchView).visibility)
        // The light background is what shows when no nightMode preference is set.
        assertEquals(a.getColor(R.color.white_background), a.background())
    }

    @Test
    fun startDark() {
        // The preference is set before launch, so the activity starts with it.
        prefs("nightMode" to true)
        val a = launch()
        assertEquals(a.getColor(R.color.dark_background), a.background())
        assertEquals("20/20", a.list().rowTexts(R.id.title)[0])
    }

    @Test
    fun browseCategories() {
        val a = launch()
        val menu = a.findViewById<NavigationView>(R.id.navigation).menu
        // row count and first row of each drawer entry, in drawer order
        val expected = listOf(4 to "Cain", 8 to "Book of Revelations", 3 to "Cry Baby", 6 to "???",
                4 to "Ace of Spades", 3 to "Pitch Black", 8 to "Isaac", 5 to "Beggar", 6 to "Basement",
                4 to "Envy", 4 to "Fly", 33 to "20/20", 4 to "Bomb", 4 to "Bad Trip", 16 to "Angel Room",
                4 to "Angel Room", 3 to "Black Rune", 3 to "BASE MENT", 3 to "Beelzebub", 4 to "Cancer")
        // Each pair is the row count and first title for the drawer entry at the same index. For
        // example, index 11 expects 33 rows starting with "20/20", the same 33 passive items the
        // grid checks below use.
        expected.forEachIndexed { i, shown ->
            val item = menu.getItem(i)
            a.drawer(item.itemId)
            assertEquals(R.id.categoryFragment, a.navController().currentDestination!!.id)
            assertEquals(item.title.toString(), a.barTitle())
            // The pools entry shows plain text rows, so its titles sit under a different view id.
            val rows = a.list().rowTexts(if (item.itemId == R.id.drawer_pools) R.id.simpleListItemTextView else R.id.title)
            // The entry's title is the failure message, and count and first row are compared
            // together as one pair.
            assertEquals(item.title.toString(), shown, rows.size to rows[0])
        }

        // Grid view with four columns, stored as a string; the change takes effect when the
        // category is opened again.
        prefs("useGridView" to true, "columnAmount" to "4")
        a.drawer(R.id.drawer_passiveitems)
        assertEquals(4, (a.list().layoutManager as GridLayoutManager).spanCount)
        assertEquals(View.VISIBLE, a.scroller())
        assertEquals("20/20", a.list().rowTexts(R.id.title)[0])
        // the layout animation puts the 33 cards on all 9 rows of the grid, the last row part full
        a.list().draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
        // Reads the grid cell that the layout animation gave each child, which needs all 33
        // children attached after the draw.
        val cells = (0 until 33).map { a.list().getChildAt(it).layoutParams.layoutAnimationParameters as GridLayoutAnimationController.AnimationParameters }
        // 33 cards over 4 columns need 9 rows: 8 full and one with a single card, which gives rows
        // 0 to 8.
        assertEquals((0..8).toList(), cells.map { it.row }.distinct().sorted())
        // each pool shows its icon in its own slot
        val bumFriend = a.list().row("Bum Friend")
        assertEquals(View.VISIBLE, bumFriend.findViewById<View>(R.id.beggar).visibility)
        assertEquals(View.GONE, bumFriend.findViewById<View>(R.id.bombbeggar).visibility)

        prefs("useIconView" to true)
        a.drawer(R.id.drawer_passiveitems)
        // Icon view gives six columns even though columnAmount is still 4. It also hides the
        // scroller and the titles, but all 33 children remain.
        assertEquals(6, (a.list().layoutManager as GridLayoutManager).spanCount)
        assertEquals(View.GONE, a.scroller())
        assertEquals(emptyList<String>(), a.list().rowTexts(R.id.title))
        assertEquals(33, a.list().childCount)
        // pickups never use icon view
        a.drawer(R.id.drawer_pickups)
        // Pickups fall back to the grid's four columns and keep their titles.
        assertEquals(4, (a.list().layoutManager as GridLayoutManager).spanCount)
        assertEquals("Bomb", a.list().rowTexts(R.id.title)[0])

        prefs("useGridView" to false, "useIconView" to false, "useFastScroll" to false)
        a.drawer(R.id.drawer_passiveitems)
        // With grid, icon view and fast scroll all off, the list goes back to a non-grid layout
        // with no scroller.
        assertFalse(a.list().layoutManager is GridLayoutManager)
        assertEquals(View.GONE, a.scroller())
    }

    @Test
    fun itemPools() {
        val a = launch()
        a.drawer(R.id.drawer_pools)
        assertEquals("Item Pools", a.barTitle())
        // Sixteen pools, in alphabetical order.
        assertEquals(listOf("Angel Room", "Beggar", "Bomb Beggar", "Boss Room", "Challenge Room", "Curse Room",
                "Demon Beggar", "Devil Room", "Golden Chest", "Key Master", "Library", "Red Chest", "Secret Room",
                "Shop", "Special Items", "Treasure Room"), a.list().rowTexts(R.id.simpleListItemTextView))
        a.list().row("Golden Chest", R.id.simpleListItemTextView).performClick()
        settle()
        // Tapping a pool runs a search for that pool's key, here "pool:goldenchest".
        assertEquals("Search: pool:goldenchest", a.barTitle())
        assertEquals(listOf("Mom's Contacts"), a.list().rowTexts(R.id.title))
    }

    @Test
    fun search() {
        val a = launch()
        // Opens search by calling onOptionsItemSelected with the toolbar's own search item.
        a.onOptionsItemSelected(a.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search))
        val searchView = a.findViewById<ViewGroup>(R.id.searchView)
        assertEquals(View.VISIBLE, searchView.visibility)
        // The editable field is the search view's first child.
        val field = searchView.getChildAt(0) as EditText
        field.setText("bomb")
        // The search runs as the text changes; settle lets it finish.
        settle()
        assertEquals("Search: bomb", a.barTitle())
        // the exact match comes first, the other matches after it by name
        assertEquals(listOf("Bomb", "Bobby-Bomb", "Sad Bombs"), a.list().rowTexts(R.id.title))
        // The type column lines up with the titles: the Bomb pickup first, then two passive items.
        assertEquals(listOf("Pickups", "Passive Items", "Passive Items"), a.list().rowTexts(R.id.type))
        field.setText("mom")
        settle()
        // prefix matches follow the exact one, shortest name first
        assertEquals(listOf("Mom", "Mom's Knife", "Mom's Toenail", "Mom's Contacts"), a.list().rowTexts(R.id.title))
        // Submitting hides and clears the field but keeps the last query in the title.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle()
        assertEquals(View.GONE, searchView.visibility)
        assertEquals("", field.text.toString())
        assertEquals("Search: mom", a.barTitle())
    }
}

/**
 * Reads the theme background colour from the background view's ColorDrawable; the cast fails if
 * that view has another kind of drawable.
 */
private fun HomeActivity.background() = (findViewById<View>(R.id.background).background as ColorDrawable).color

/**
 * Needs the current fragment to have a view that contains the fast scroller.
 */
private fun HomeActivity.scroller() = currentFragment().view!!.findViewById<View>(R.id.fastscroller).visibility
