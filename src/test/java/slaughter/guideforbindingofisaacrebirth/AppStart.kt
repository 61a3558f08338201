package slaughter.guideforbindingofisaacrebirth

import com.google.android.material.navigation.NavigationView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's start command (see README): launches HomeActivity under Robolectric and prints what
 * its screen shows. Left out of the default test run.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val activity = launch()
        // launch must have set up the action bar. Otherwise the !! fails the run.
        println("Toolbar: ${activity.supportActionBar!!.title}")
        println("List:")
        activity.list().rowTexts(R.id.title).forEach { println("  $it") }
        println("Drawer:")
        // The drawer entries are printed in menu order.
        val menu = activity.findViewById<NavigationView>(R.id.navigation).menu
        (0 until menu.size()).forEach { println("  ${menu.getItem(it).title}") }
    }
}
