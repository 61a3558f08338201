/*
 * Shared helpers for navigation animations, asset URIs, pool parsing, theme colours, random
 * numbers and view inflation. The NavOptions are built once, when the object is first used. The
 * colour helpers unpack an ARGB int into RGB channels before converting or measuring it.
 */
package slaughter.guideforbindingofisaacrebirth.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.navigation.NavOptions

import java.util.Random

import kotlin.math.sqrt

import slaughter.guideforbindingofisaacrebirth.R

object Functions {
    val slideUpAndDown: NavOptions

    val slideInAndOut: NavOptions

    init {
        var builder = NavOptions.Builder()
        builder.setEnterAnim(R.anim.slide_up)
        builder.setPopExitAnim(R.anim.slide_down)
        slideUpAndDown = builder.build()

        builder = NavOptions.Builder()
        builder.setPopEnterAnim(R.anim.slide_in_left)
        builder.setPopExitAnim(R.anim.slide_out_right)
        builder.setEnterAnim(R.anim.slide_in_right)
        builder.setExitAnim(R.anim.slide_out_left)
        slideInAndOut = builder.build()
    }

    /**
     * Appends ".png" to the path, so "items/1" becomes ".../items/1.png". The two-argument
     * overload joins the folder and path with a slash first.
     */
    fun getAsset(path: String): String = "content://slaughter.guideforbindingofisaacrebirth.util.CustomContentProvider/$path.png"
    fun getAsset(folder: String, path: String): String = getAsset("$folder/$path")

    /**
     * Returns an empty list for null. For "A B ", the split gives ["A", "B", ""], and the trailing
     * empty string is dropped before the lookup.
     */
    fun poolStringToPoolArray(poolString: String?): List<Pools.Pool> {
        // Adding all the pools to a list (from string)
        var pools: List<Pools.Pool> = emptyList()
        if (poolString == null) return pools
        // Splitting all pool letters to array
        var poolsArray = poolString.split(Regex(" "))
        // Remove trailing empties
        poolsArray = poolsArray.dropLastWhile { i -> i.isEmpty() }

        pools = Pools.getPoolsByName(poolsArray)
        return pools
    }

    /**
     * The light theme wins over black. The black background is used only when the dark theme is on
     * and the black theme is also enabled.
     */
    fun getThemeBgColor(context: Context): Int {
        return context.resources.getColor(
            if (!Preferences.darkThemeEnabled(context)) {
                R.color.white_background
            } else if (Preferences.blackThemeEnabled(context)) {
                android.R.color.black
            } else {
                R.color.dark_background
            }
        )
    }

    /**
     * Both ends are inclusive: randInt(3, 5) adds 3 to nextInt(3), which returns 0 to 2, giving 3
     * to 5. A max below min makes nextInt throw.
     */
    fun randInt(min: Int, max: Int): Int {
        val rand = Random()
        return rand.nextInt(max - min + 1) + min
    }

    fun createColorStateList(
        normal: Int,
        pressed: Int,
        focused: Int,
        checked: Int,
        unable: Int
    ): ColorStateList {
        // Each colors[i] pairs with states[i], and the first matching state set wins. The empty
        // set is therefore last, where it catches disabled views.
        val colors = intArrayOf(pressed, focused, checked, normal, unable)
        val states = arrayOf(
            intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled), // Pressed
            intArrayOf(android.R.attr.state_focused, android.R.attr.state_enabled), // Focused
            intArrayOf(android.R.attr.state_checked, android.R.attr.state_enabled), // Checked
            intArrayOf(android.R.attr.state_enabled), // Enabled
            intArrayOf() // Default
        )
        return ColorStateList(states, colors)
    }

    class ColorUtils {
        companion object {
            private fun intToRGBColor(mColor: Int) = RGBColor(
                mColor shr 16 and 0xFF,
                mColor shr 8 and 0xFF,
                mColor and 0xFF
            )

            fun intToRGBColorInt(mColor: Int) =
                intToRGBColor(mColor).run { Color.rgb(r, g, b) }

            fun intToHSV(mColor: Int) = floatArrayOf(0f, 0f, 0f).apply {
                intToRGBColor(mColor).run {
                    Color.RGBToHSV(r, g, b, this@apply)
                }
            }

            /**
             * Uses weighted perceived brightness on channels from 0 to 255, and anything under 95
             * counts as dark. For example, pure blue 0x0000FF gives sqrt(255² × 0.068) ≈ 66.5, so
             * it is dark.
             */
            fun isDark(mColor: Int) = sqrt(
                intToRGBColor(mColor).run {
                    r * r * .241 + g * g * .691 + b * b * .068
                }
            ) < 95
        }
    }
    class ToolbarColorHelper(mColor: Int) {

        /**
         * A dark colour is rebuilt from its RGB channels with full alpha, while a light one is
         * darkened first. darkColor cuts the main colour's HSV value by a further 20%.
         */
        val mainColor = if(ColorUtils.isDark(mColor)) ColorUtils.intToRGBColorInt(mColor) else darkenColor(mColor)
        val darkColor = darkenColor(mainColor)

        private fun darkenColor(mColorToDarken: Int) = ColorUtils.intToHSV(mColorToDarken).apply {
            this[2] = this[2] * 0.8f
        }.run { Color.HSVToColor(this) }
    }
    class RGBColor(
        val r: Int,
        val g: Int,
        val b: Int
    )

    /**
     * With attachToRoot false, the parent only supplies layout params, and the caller must add the
     * returned view itself.
     */
    fun inflateLayout(
        viewGroup: ViewGroup, @LayoutRes
        layoutResource: Int
    ): View = LayoutInflater.from(viewGroup.context).inflate(
        layoutResource, viewGroup,
        false
    )

}
