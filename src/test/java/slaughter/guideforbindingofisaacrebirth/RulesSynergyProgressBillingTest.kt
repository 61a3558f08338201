/*
 * Checks three rules directly, without HomeActivity: synergy lookup by item id, the completion
 * marks that ProgressListAdapter writes to the "completion" preferences, and BillingManager's
 * handling of billing answers. A bare Activity hosts the adapter's RecyclerView, with Picasso's
 * provider set up first as launchController does. BillingManager runs against the billing stub,
 * which posts every answer to the main looper, so each step settles before the recorded events are
 * compared.
 */
package slaughter.guideforbindingofisaacrebirth

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import slaughter.guideforbindingofisaacrebirth.adapters.ProgressListAdapter
import slaughter.guideforbindingofisaacrebirth.util.BillingManager
import slaughter.guideforbindingofisaacrebirth.util.CharacterTuple
import slaughter.guideforbindingofisaacrebirth.util.ProgressListItem
import slaughter.guideforbindingofisaacrebirth.util.Synergies
import slaughter.guideforbindingofisaacrebirth.util.SynergyTuple

/** The rules under jobs 9, 10 and 12: synergy lookup, the completion marks, billing. */
@RunWith(RobolectricTestRunner::class)
class RulesSynergyProgressBillingTest {
    private fun activity(): Activity {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        return Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @Test
    fun synergyLookup() {
        // Only the id is set, and that is all the lookup needs in these cases.
        fun item(id: String) = SynergyTuple().apply { this.id = id }
        val homing = "All 3 tears from Inner Eye gain a homing effect."
        val forward = Synergies.getSynergy(item(Synergies.TRIPLE), item(Synergies.SPOON))
        val reversed = Synergies.getSynergy(item(Synergies.SPOON), item(Synergies.TRIPLE))
        // The reversed pair gives the same description.
        assertEquals(homing to homing, forward.description to reversed.description)
        // The image follows the order the pair is stored in, whatever order it was asked in.
        assertEquals(forward.url, reversed.url)
        assertEquals("http://platinumgod.co.uk/images/afterbirth/synergies/triplespoon.jpg", reversed.url)
        // The D6 (105) and Yum Heart (45) have no synergy entries: no pair, no answer.
        assertThrows(NullPointerException::class.java) { Synergies.getSynergy(item(Synergies.TRIPLE), item("105")) }
        assertThrows(NullPointerException::class.java) { Synergies.getSynergy(item("105"), item("45")) }
    }

    @Test
    fun completionMarks() {
        val activity = activity()
        val prefs = activity.getSharedPreferences("completion", 0)
        // Page 1 stores under the bare key, cain_heart; page 2 adds a suffix, cain_heart_2, as the
        // last assertion shows.
        prefs.edit().putInt("cain_heart", 2).commit()
        val cain = CharacterTuple().apply { url = "cain" }
        val entries = arrayListOf(ProgressListItem("heart", "Mom's Heart"), ProgressListItem("delirium", "Delirium"))
        var changes = 0
        fun adapter(page: Int) = ProgressListAdapter(activity, cain, entries, page).apply {
            setOnItemChangedListener(object : ProgressListAdapter.ChangedListener {
                override fun onItemChanged() { changes++ }
            })
        }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        list.adapter = adapter(2)
        // This is called only to lay the list out, so its rows exist as children.
        list.rowTexts(R.id.progressName)
        val heart = list.getChildAt(0)
        val icon = heart.findViewById<View>(R.id.progressIcon)
        val clicker = heart.findViewById<View>(R.id.progressImageContainer)
        fun stored() = prefs.getInt("cain_heart_2", -1)

        // Page 2 keeps its own keys: page 1's mark does not show here.
        assertEquals(0, heart.findViewById<SeekBar>(R.id.progressSeekBar).progress)
        // An unset mark shows its icon at half alpha, and a set one at full alpha.
        assertEquals(0.5f, icon.alpha)
        // A click cycles 0→1→2→0, and a long click takes 0 to 2 and 2 to 0; then a click (0→1) and
        // a long click (1→2) end at 2. Seven taps give seven listener calls.
        assertEquals(listOf(1, 2, 0), (1..3).map { clicker.performClick(); stored() })
        assertEquals(listOf(2, 0), (1..2).map { clicker.performLongClick(); stored() })
        clicker.performClick()
        clicker.performLongClick()
        assertEquals(2, stored())
        assertEquals(1f, icon.alpha)
        assertEquals(7, changes)

        val delirium = list.getChildAt(1)
        // Delirium, which has no mark, expects both its icon and its circle INVISIBLE, unlike
        // Mom's Heart at half alpha.
        assertEquals(View.INVISIBLE, delirium.findViewById<View>(R.id.progressIcon).visibility)
        assertEquals(View.INVISIBLE, delirium.findViewById<View>(R.id.progressIconCircle).visibility)

        // setAll(1) on page 1 writes 1 to both page-1 keys and leaves page 2's 2 untouched.
        adapter(1).setAll(1)
        assertEquals(listOf(1, 1, 2), listOf(prefs.getInt("cain_heart", 0), prefs.getInt("cain_delirium", 0), stored()))
    }

    @Test
    fun billing() {
        val events = mutableListOf<String>()
        val manager = BillingManager(activity(), object : BillingManager.BillingUpdatesListener {
            override fun onBillingClientSetupFinished() { events += "setup" }
            override fun onConsumeFinished(token: String, result: Int) { events += "consumed $token $result" }
        })
        var skus: List<String>? = null
        // Asked before the connection is up: it waits for its own connection.
        manager.querySkuDetailsAsync(manager.skus.take(2)) { _, list -> skus = list?.map { it.sku } }
        // Nothing is recorded until the looper runs, because the stub posts the setup answer.
        assertEquals(emptyList<String>(), events)
        settle()
        assertEquals(listOf("setup"), events)
        // Only the two product ids asked for come back, in order.
        assertEquals(listOf("one_dollar", "two_dollars"), skus)

        manager.initiatePurchaseFlow("one_coffee")
        // The launched flow has posted its answer, so the looper is not idle.
        assertFalse("the flow was launched", shadowOf(Looper.getMainLooper()).isIdle)
        settle()
        manager.onPurchasesUpdated(BillingClient.BillingResponse.USER_CANCELED, null)
        settle()
        // A cancel with no purchases consumes nothing.
        assertEquals(listOf("setup"), events)

        manager.onPurchasesUpdated(BillingClient.BillingResponse.OK, listOf(Purchase("a"), Purchase("b")))
        settle()
        // Each purchase is consumed in list order, reporting 0, which is OK.
        assertEquals(listOf("setup", "consumed a 0", "consumed b 0"), events)
    }
}
