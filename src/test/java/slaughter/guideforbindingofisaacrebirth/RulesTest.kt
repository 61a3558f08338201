/*
 * Checks rules of the guide's data helpers. The first class needs no Android runtime: category
 * names, pool lookup, image URLs and search text of NewThing, DetailItems titles and the randInt
 * range. The second runs under Robolectric for the DLC and character filters, which read the
 * default preferences, the colour helpers and the empty search result. prefs() commits each
 * change, so later steps in a test build on the earlier ones. thing() makes a NewThing whose type
 * and name are the given string, then applies any extra fields.
 */
package slaughter.guideforbindingofisaacrebirth

import android.graphics.Color
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import slaughter.guideforbindingofisaacrebirth.util.CharacterTuple
import slaughter.guideforbindingofisaacrebirth.util.Constants
import slaughter.guideforbindingofisaacrebirth.util.DetailItems
import slaughter.guideforbindingofisaacrebirth.util.Functions
import slaughter.guideforbindingofisaacrebirth.util.NewThing
import slaughter.guideforbindingofisaacrebirth.util.Pools
import slaughter.guideforbindingofisaacrebirth.util.characterFilter
import slaughter.guideforbindingofisaacrebirth.util.dlcFilter

/**
 * Every local image URL in these checks starts with this content provider prefix.
 */
private const val ASSETS = "content://slaughter.guideforbindingofisaacrebirth.util.CustomContentProvider/"

private fun thing(type: String, set: NewThing.() -> Unit = {}) = NewThing().apply { this.type = type; name = type; set() }

/** Rules that touch no Android API. */
class RulesTest {
    @Test
    fun categoryNames() {
        assertEquals("Consumables", Constants.getCategory("cards"))
        // The mapping works in both directions, and an unknown name gives null.
        assertEquals("cards", Constants.getCategory("Consumables"))
        assertNull(Constants.getCategory("nothing"))
    }

    @Test
    fun poolsByName() {
        // Case does not matter ("DEVIL" and "angel" both match), unknown names are dropped, and
        // the result comes back in Angel, Devil, Shop order, not the order asked.
        assertEquals(listOf("Angel Room", "Devil Room", "Shop"),
                Pools.getPoolsByName(listOf("shop", "nothing", "DEVIL", "angel")).map { it.name })
        assertEquals(emptyList<Pools.Pool>(), Pools.getPoolsByName(listOf("nothing", "")))
    }

    @Test
    fun thingUrls() {
        val brimstone = thing("passiveitems") { url = "brimstone"; afterbirthURL = "brimstone_ab" }
        // true picks afterbirthURL, and false picks the plain url; passive items live under
        // items/.
        assertEquals(ASSETS + "items/brimstone_ab.png", brimstone.getURL(true))
        assertEquals(ASSETS + "items/brimstone.png", brimstone.getURL(false))
        // An antibirth flag makes the path use antibirth/items/ and the id instead of url.
        assertEquals(ASSETS + "antibirth/items/580.png", thing("activeitems") { antibirth = "1"; id = "580" }.getURL())
        assertEquals(ASSETS + "bosses/monstro.png", thing("bosses") { url = "monstro" }.getURL(true))
        assertEquals(ASSETS + "challenges/challenge.png", thing("challenges").getURL())
        assertNull(thing("seeds").getURL())
        // Pills pick one of 13 images at random; 500 draws are expected to hit every one.
        val pills = (1..500).map { thing("pills").getURL() }.toSet()
        assertEquals((1..13).map { ASSETS + "pills/$it.png" }.toSet(), pills)

        val text = thing("bosses") { trivia = "T"; desc = "D"; tips = "P"; effect = "E"; unlocks = "U" }.searchText
        // Fields are joined as desc, effect, tips, unlocks, trivia, giving D+E+P+U+T; with all
        // unset the text is empty.
        assertEquals("DEPUT", text)
        assertEquals("", thing("bosses").searchText)
    }

    @Test
    fun detailItemTitles() {
        val pools = Pools.allPools
        assertEquals("View Pool", DetailItems.DetailQuickInfoPoolItem(pools.take(1)).title)
        // One pool gives the singular title, and more give the plural with the count.
        assertEquals("View Pools (3)", DetailItems.DetailQuickInfoPoolItem(pools.take(3)).title)
        assertEquals(listOf("Afterbirth", "Afterbirth†", "Antibirth", "Repentance", "Cosmetic"), listOf(
                DetailItems.DetailQuickInfoAfterbirthItem(), DetailItems.DetailQuickInfoAfterbirthPlusItem(),
                DetailItems.DetailQuickInfoAntibirthItem(), DetailItems.DetailQuickInfoRepentanceItem(),
                DetailItems.DetailQuickInfoCosmeticItem("x")).map { it.title })
        assertEquals("Recharge", DetailItems.DetailQuickInfoTextItem("Recharge", "6 rooms").title)
        assertEquals("Meaning: Hail", DetailItems.DetailMessageListItem("Meaning", "Hail").title)
        assertEquals("ERROR", DetailItems.DetailLoadingListItem().title)
    }

    @Test
    fun randIntBounds() {
        // Both bounds are inclusive: 1000 draws hit each of 1, 2 and 3, and equal bounds return
        // that value.
        assertEquals(setOf(1, 2, 3), (1..1000).map { Functions.randInt(1, 3) }.toSet())
        assertEquals(5, Functions.randInt(5, 5))
    }
}

/** Rules that read preferences or colours, and the empty-result message. */
@RunWith(RobolectricTestRunner::class)
class AndroidRulesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun dlcFilter() {
        val both = thing("a") { afterbirth = "1"; repentance = "1" }
        val plus = thing("b") { afterbirthPlus = "1" }
        val rep = thing("c") { repentance = "1" }
        val anti = thing("d") { antibirth = "1" }
        val base = thing("e")
        val all = listOf(both, plus, rep, anti, base)
        // With the default preferences, only the Antibirth thing is filtered out.
        assertEquals(listOf(both, plus, rep, base), all.dlcFilter(app))
        // the first DLC field decides: Afterbirth wins over Repentance
        prefs("showRepentance" to false)
        assertEquals(listOf(both, plus, base), all.dlcFilter(app))
        // Repentance needs Afterbirth+, which needs Afterbirth
        prefs("showRepentance" to true, "showAfterbirthPlus" to false)
        assertEquals(listOf(both, base), all.dlcFilter(app))
        prefs("showAfterbirthPlus" to true, "showAfterbirth" to false, "showAntibirth" to true)
        // With Afterbirth off and Antibirth on, every Afterbirth-line thing goes and the Antibirth
        // one stays.
        assertEquals(listOf(anti, base), all.dlcFilter(app))

        val chars = listOf(CharacterTuple().apply { afterbirthPlus = "1" }, CharacterTuple().apply { repentance = "1" }, CharacterTuple())
        // Here Afterbirth is off, so only the character with no DLC field stays.
        assertEquals(listOf(chars[2]), chars.characterFilter(app))
        prefs("showAfterbirth" to true, "showAfterbirthPlus" to false)
        // With Afterbirth+ off, its character goes, and so does the Repentance one, which needs
        // Afterbirth+.
        assertEquals(listOf(chars[2]), chars.characterFilter(app))
        prefs("showAfterbirthPlus" to true)
        assertEquals(chars, chars.characterFilter(app))
    }

    @Test
    fun colours() {
        assertTrue(Functions.ColorUtils.isDark(Color.BLACK))
        // The threshold lies between grey 94, which counts as dark, and grey 96, which does not.
        assertTrue(Functions.ColorUtils.isDark(Color.rgb(94, 94, 94)))
        assertFalse(Functions.ColorUtils.isDark(Color.rgb(96, 96, 96)))
        // alpha is ignored
        assertFalse(Functions.ColorUtils.isDark(0x00FFFFFF))
        // a dark colour stays, made opaque; a light one is darkened by a fifth
        val dark = Functions.ToolbarColorHelper(0x40102030)
        assertEquals(0xFF102030.toInt(), dark.mainColor)
        // The dark colour is four fifths of each channel, rounded: 0x10→13, 0x20→26, 0x30→38.
        // White becomes 204, and 204 becomes 163.
        assertEquals(Color.rgb(13, 26, 38), dark.darkColor)
        val light = Functions.ToolbarColorHelper(Color.WHITE)
        assertEquals(Color.rgb(204, 204, 204), light.mainColor)
        assertEquals(Color.rgb(163, 163, 163), light.darkColor)
    }

    @Test
    fun emptyResult() {
        // Afterbirth off is expected to leave "hush" with no results; grid view is on so the empty
        // layout can be checked against it.
        prefs("showAfterbirth" to false, "useGridView" to true)
        val a = launch()
        a.onOptionsItemSelected(a.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search))
        (a.findViewById<ViewGroup>(R.id.searchView).getChildAt(0) as EditText).setText("hush")
        settle()
        assertEquals("Search: hush", a.supportActionBar!!.title)
        assertEquals(listOf("No results found!"), a.list().rowTexts(R.id.empty_item_message))
        // Even with grid view on, the empty message is shown in a non-grid layout.
        assertFalse(a.list().layoutManager is GridLayoutManager)
    }
}
