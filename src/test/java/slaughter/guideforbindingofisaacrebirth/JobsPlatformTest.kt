package slaughter.guideforbindingofisaacrebirth

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import org.jetbrains.anko.BackgroundExecutor
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import slaughter.guideforbindingofisaacrebirth.util.Functions
import slaughter.guideforbindingofisaacrebirth.util.PicassoDrawable
import slaughter.guideforbindingofisaacrebirth.util.ThingsDatabase

/** Jobs 14 (asset images by content:// address) and 15 (the bundled database). */
@RunWith(RobolectricTestRunner::class)
class JobsPlatformTest {
    @Test
    fun images() {
        val a = launch()
        val png = a.contentResolver.openInputStream(Uri.parse(Functions.getAsset("items", "brimstone")))!!.use { BitmapFactory.decodeStream(it) }
        assertEquals(32 to 32, png.width to png.height)

        val list = a.list()
        list.rowTexts(R.id.title)
        // The row is searched only among attached children, so Brimstone must be laid out on
        // screen once rowTexts has run.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.title).text == "Brimstone" }
        // Picasso hands finished loads to the main thread in batches 200 ms apart, on the clock
        // that Robolectric only moves when told.
        val shown = await("Brimstone's image in the list") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            row.findViewById<ImageView>(R.id.image).drawable as? PicassoDrawable
        }
        // The drawable shown in the row wraps a 32-pixel-wide bitmap, the same width as the asset
        // read above.
        assertEquals(32, shown.bitmap.width)
    }

    @Test
    fun database() {
        val context = RuntimeEnvironment.getApplication()
        // Creates empty databases under both names, so launch finds them present.
        listOf("isaac.db", "pre-repentance.db").forEach { context.openOrCreateDatabase(it, 0, null).close() }
        assertTrue(context.getDatabasePath("isaac.db").exists())
        // The instance outlives a test in Robolectric's reused sandbox; start as a fresh process does.
        ThingsDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.run {
            (get(null) as ThingsDatabase?)?.close()
            set(null, null)
        }

        launch()
        assertFalse(context.getDatabasePath("isaac.db").exists())
        assertFalse(context.getDatabasePath("pre-repentance.db").exists())
        // After launch both files are gone and pre-repentance-1.db exists in their place.
        assertTrue(context.getDatabasePath("pre-repentance-1.db").exists())
        val dao = ThingsDatabase.getInstance(context).thingDao()
        // The queries run off the main thread on the background executor, and get() brings the
        // pair back.
        val (thing, synergy) = BackgroundExecutor.executor.submit<Pair<String?, List<String?>>> {
            // UID 18 and the synergies of UIDs 2, 3 and 105 are checked against fixed names below.
            dao.findByUID(18).name to dao.getSynergies(listOf(2, 3, 105)).map { it.name }
        }.get()
        assertEquals("Brimstone", thing)
        assertEquals(listOf("Spoon Bender", "The D6", "The Inner Eye"), synergy)
    }
}
