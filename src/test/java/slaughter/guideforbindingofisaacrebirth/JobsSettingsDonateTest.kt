/*
 * Drives HomeActivity under Robolectric as a user would: it taps the toolbar's options menu, the
 * settings rows, the donate list and the drawer, then checks titles, started intents, toasts,
 * stored preferences and the ad banner's visibility. Each tap is followed by settle(), which
 * drains the main looper and the background executor, so the screen has finished changing before
 * anything is asserted. Preferences written by the rows are read back through the default
 * SharedPreferences. The tests keep the ActivityController and call c.get() again after steps that
 * can recreate the activity.
 */
package slaughter.guideforbindingofisaacrebirth

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import slaughter.guideforbindingofisaacrebirth.activities.HomeActivity
import slaughter.guideforbindingofisaacrebirth.fragments.DonateFragment
import slaughter.guideforbindingofisaacrebirth.util.BillingManager

/** Jobs 11 (settings), 12 (donate) and 13 (ads), run as a user does. */
@RunWith(RobolectricTestRunner::class)
class JobsSettingsDonateTest {
    /** Taps an item of the toolbar's options menu. */
    private fun HomeActivity.menu(id: Int) {
        findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0)
        // Settling is needed because the navigation and fragment work the tap starts is posted to
        // the main looper.
        settle()
    }

    /** Taps the settings row titled [title]; returns the titles shown after the tap. */
    private fun HomeActivity.pref(title: String): List<String> {
        // The cast fails on any screen that is not a PreferenceFragmentCompat; its rows live in
        // that fragment's listView.
        val list = (currentFragment() as PreferenceFragmentCompat).listView
        list.row(title, android.R.id.title).performClick()
        settle()
        // Titles are read again after the tap because some taps add or remove rows, such as
        // Developer after the fifth Version tap.
        return list.rowTexts(android.R.id.title)
    }

    /**
     * Gives the View visibility constant of the banner; these tests expect VISIBLE or GONE.
     */
    private fun HomeActivity.ad() = findViewById<View>(R.id.adView).visibility

    @Test
    fun settings() {
        val c = launchController()
        c.get().menu(R.id.action_settings)
        val a = c.get()
        assertEquals("Settings", a.barTitle())
        val prefs = PreferenceManager.getDefaultSharedPreferences(a)

        assertFalse("Developer" in a.pref("Licenses"))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        a.pref("Rate the app")
        // nextStartedActivity takes each started intent off the queue, so every check sees only
        // the intent its own tap started.
        assertEquals("https://play.google.com/store/apps/details?id=slaughter.guideforbindingofisaacrebirth", shadowOf(a).nextStartedActivity.dataString)
        a.pref("Privacy policy")
        assertEquals(Intent.ACTION_VIEW, shadowOf(a).nextStartedActivity.action)
        a.pref("Send feedback")
        val mail = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO to "mailto:", mail.action to mail.dataString)
        assertEquals("feedback@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertEquals("Guide feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT))

        assertEquals("v2019.04.12.1", (a.currentFragment() as PreferenceFragmentCompat).listView
                .row("Version", android.R.id.title).findViewById<TextView>(android.R.id.summary).text)
        // Four Version taps leave Developer hidden, and the fifth shows it and stores true; five
        // more taps hide it again and store false.
        repeat(4) { assertFalse("Developer" in a.pref("Version")) }
        assertTrue("Developer" in a.pref("Version"))
        assertEquals("Enabled Developer Settings", ShadowToast.getTextOfLatestToast())
        assertTrue(prefs.getBoolean("devSettingsEnabled", false))
        repeat(4) { a.pref("Version") }
        assertFalse("Developer" in a.pref("Version"))
        // The default here is true, so the check passes only if false was actually written, not
        // merely left absent.
        assertFalse(prefs.getBoolean("devSettingsEnabled", true))

        a.pref("Wipe settings")
        assertEquals("Settings wiped!", ShadowToast.getTextOfLatestToast())
        // The wipe also removes devSettingsEnabled, which the Version taps just wrote.
        assertTrue(prefs.all.isEmpty())

        a.pref("Show Afterbirth")
        // After the wipe, one tap flips Show Afterbirth off; the default of true makes an absent
        // key fail.
        assertFalse(prefs.getBoolean("showAfterbirth", true))
        a.onBackPressed()
        settle()
        a.drawer(R.id.drawer_characters)
        val names = a.list().rowTexts(R.id.title)
        // The list is passed as the message so a failure prints which names were shown.
        assertTrue(names.toString(), "Isaac" in names)
        assertFalse("Lilith" in names)
    }

    @Test
    fun liveTheme() {
        val c = launchController()
        // Reads through c.get() on each call because a theme change gives a new activity, and a
        // captured one would be stale.
        fun background() = (c.get().findViewById<View>(R.id.background).background as ColorDrawable).color
        assertEquals(Color.parseColor("#FAFAFA"), background())
        c.get().menu(R.id.action_settings)
        val old = c.get()
        old.pref("Dark theme")
        // The tap recreates the activity at once, and the settings screen comes back, as the title
        // check shows.
        assertTrue(old !== c.get())
        assertEquals(Color.parseColor("#303030"), background())
        assertEquals("Settings", c.get().barTitle())
        c.get().pref("Black theme")
        assertEquals(Color.BLACK, background())
    }

    @Test
    fun donate() {
        val c = launchController()
        c.get().menu(R.id.action_settings)
        val a = c.get()
        a.pref("Donate")
        assertEquals("Donate", a.barTitle())
        assertEquals(View.GONE, a.ad())
        val list = a.list()
        // Rows are titled by product id, in this order; the billing stub's SkuDetails uses the id
        // as its title.
        assertEquals(listOf("one_dollar", "two_dollars", "one_coffee", "five_dollars", "ten_dollars"), list.rowTexts(android.R.id.text1))

        list.row("one_coffee", android.R.id.text1).performClick()
        // A queued main-looper task shows the purchase flow was posted, not run inline; the stub
        // answers it USER_CANCELED, and that shows no toast.
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle)
        settle()
        assertNull(ShadowToast.getLatestToast())

        val f = a.currentFragment() as DonateFragment
        // Reflection reaches the private manager so a successful purchase can be delivered by
        // hand.
        val manager = DonateFragment::class.java.getDeclaredField("mBillingManager").apply { isAccessible = true }.get(f) as BillingManager
        manager.onPurchasesUpdated(BillingClient.BillingResponse.OK, listOf(Purchase("token")))
        settle()
        // The thanks toast appears only after settle, because the consume answer is posted.
        assertEquals("Thank you for your support!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun ads() {
        val c = launchController()
        assertEquals(View.VISIBLE, c.get().ad())
        c.get().menu(R.id.action_settings)
        val a = c.get()
        assertEquals(View.GONE, a.ad())
        a.onBackPressed()
        settle()
        // The banner is GONE on settings and VISIBLE again after Back.
        assertEquals(View.VISIBLE, a.ad())

        a.drawer(R.id.drawer_monsters)
        a.list().row("Gaper", R.id.title).findViewById<View>(R.id.cardview).performClick()
        settle()
        assertEquals("Gaper", a.barTitle())
        assertEquals(View.VISIBLE, a.ad())
        a.currentFragment().view!!.findViewById<View>(R.id.image).performLongClick()
        settle()
        assertEquals(R.id.viewImageFragment, a.navController().currentDestination!!.id)
        // The full-screen image destination hides the banner, while the Gaper detail before it
        // showed it.
        assertEquals(View.GONE, a.ad())

        // commit() writes synchronously, so the flag is set before Back; the returning detail then
        // keeps the banner GONE.
        PreferenceManager.getDefaultSharedPreferences(a).edit().putBoolean("adsRemoved", true).commit()
        a.onBackPressed()
        settle()
        assertEquals("Gaper", a.barTitle())
        assertEquals(View.GONE, a.ad())
    }
}
