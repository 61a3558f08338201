package slaughter.guideforbindingofisaacrebirth

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.squareup.picasso.PicassoProvider
import org.jetbrains.anko.BackgroundExecutor
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import slaughter.guideforbindingofisaacrebirth.activities.HomeActivity

/**
 * Starts HomeActivity as the launcher does and waits for its background loads. Android creates
 * Picasso's provider at process start; Robolectric only on demand, so it is set up here first.
 */
fun launch(): HomeActivity = launchController().get()

/** launch(), keeping the controller, for tests that outlive a recreation of the activity. */
fun launchController(): ActivityController<HomeActivity> {
    Robolectric.setupContentProvider(PicassoProvider::class.java)
    val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
    settle()
    return controller
}

/** Runs the main looper and the doAsync executor until neither has work left. */
fun settle() {
    val looper = shadowOf(Looper.getMainLooper())
    // The loop is capped at 10 rounds, so work that keeps re-posting cannot hang a test.
    repeat(10) {
        looper.idle()
        // This blocks until an empty task has run on the doAsync executor.
        BackgroundExecutor.executor.submit {}.get()
        if (looper.isIdle) return
    }
}

/** Waits, a bounded number of rounds, for work on other threads (Picasso, palette) to land. */
fun <T : Any> await(what: String, probe: () -> T?): T {
    // 200 rounds with 10 ms sleeps is about 2 s plus settling.
    repeat(200) {
        settle()
        probe()?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("timed out waiting for $what")
}

fun HomeActivity.navController() = Navigation.findNavController(this, R.id.my_nav_host_fragment)

/** The fragment manager of the navigation host, which holds each destination's fragment. */
fun HomeActivity.navHost() = supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)!!.childFragmentManager

/**
 * This throws when the host has no primary navigation fragment.
 */
fun HomeActivity.currentFragment(): Fragment = navHost().primaryNavigationFragment!!

/** The texts of the given view id in each row the list shows. */
fun RecyclerView.rowTexts(id: Int): List<String> {
    // A fixed 1080 × 20000 px layout makes rows exist as children; rows below 20000 px are
    // missing.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 20000)
    return (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
}

fun HomeActivity.list(): RecyclerView = currentFragment().view!!.findViewById(R.id.list)

/** Lays the list out and returns the row whose [id] text is [text]. */
fun RecyclerView.row(text: String, id: Int = R.id.title): View {
    rowTexts(id)
    // first() throws NoSuchElementException when no row has that text.
    return (0 until childCount).map { getChildAt(it) }.first { it.findViewById<TextView>(id)?.text?.toString() == text }
}

fun HomeActivity.barTitle() = supportActionBar!!.title.toString()

fun HomeActivity.drawer(id: Int) {
    findViewById<NavigationView>(R.id.navigation).menu.performIdentifierAction(id, 0)
    settle()
}

fun prefs(vararg values: Pair<String, Any>) {
    val edit = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
    // Values must be Boolean or String; anything else fails the cast.
    values.forEach { (k, v) -> if (v is Boolean) edit.putBoolean(k, v) else edit.putString(k, v as String) }
    // commit() writes synchronously, so the next read sees these values.
    edit.commit()
}
