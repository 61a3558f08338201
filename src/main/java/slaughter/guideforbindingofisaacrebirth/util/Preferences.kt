/*
 * Reads the app's settings from the default SharedPreferences of the given Context, with one
 * function per setting. Each function falls back to a private default constant when its key has
 * never been written. The object keeps no state and caches nothing, so every call fetches the
 * preferences again and sees the latest stored value.
 */
package slaughter.guideforbindingofisaacrebirth.util

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

object Preferences {

    private const val DEFAULT_ACHIEVEMENT_TRACKING = true
    /**
     * Kept as a string because columnAmount reads it with getString and then parses it, so the
     * default "2" becomes 2.
     */
    private const val DEFAULT_COLUMN_AMOUNT = "2"
    private const val DEFAULT_DEV_SETTINGS_ENABLED = false
    private const val DEFAULT_SHOW_AFTERBIRTH = true
    private const val DEFAULT_SHOW_AFTERBIRTH_PLUS = true
    private const val DEFAULT_SHOW_ANTIBIRTH = false
    private const val DEFAULT_SHOW_REPENTANCE = true
    private const val DEFAULT_TURN_OFF_ADS = false
    private const val DEFAULT_USE_BLACK_THEME = false
    private const val DEFAULT_USE_DARK_THEME = false
    private const val DEFAULT_USE_FAST_SCROLL = true
    private const val DEFAULT_USE_GRID_VIEW = false
    private const val DEFAULT_USE_ICON_VIEW = false

    /**
     * Each getter goes through here, so all settings come from the same default preferences file
     * of the Context.
     */
    private fun getPrefs(context: Context): SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(context)

    fun darkThemeEnabled(context: Context) =
            getPrefs(context).getBoolean("nightMode", DEFAULT_USE_DARK_THEME)

    fun adsRemoved(context: Context): Boolean =
            getPrefs(context).getBoolean("adsRemoved", DEFAULT_TURN_OFF_ADS)

    /**
     * The black theme only counts when the dark theme is also on: with "pref_dark_black" true and
     * "nightMode" false, the result is false.
     */
    fun blackThemeEnabled(context: Context) =
            getPrefs(context).getBoolean("pref_dark_black", DEFAULT_USE_BLACK_THEME) && darkThemeEnabled(context)

    /**
     * The column count is stored as text, so a stored value that is not a whole number makes toInt
     * throw NumberFormatException.
     */
    fun columnAmount(context: Context): Int =
            getPrefs(context).getString("columnAmount", DEFAULT_COLUMN_AMOUNT)!!.toInt()

    fun devSettingsEnabled(context: Context): Boolean =
            getPrefs(context).getBoolean("devSettingsEnabled", DEFAULT_DEV_SETTINGS_ENABLED)

    fun showAfterbirth(context: Context): Boolean =
            getPrefs(context).getBoolean("showAfterbirth", DEFAULT_SHOW_AFTERBIRTH)

    fun showAfterbirthPlus(context: Context): Boolean =
            getPrefs(context).getBoolean("showAfterbirthPlus", DEFAULT_SHOW_AFTERBIRTH_PLUS)

    fun showRepentance(context: Context): Boolean =
            getPrefs(context).getBoolean("showRepentance", DEFAULT_SHOW_REPENTANCE)

    fun showAntibirth(context: Context): Boolean =
            getPrefs(context).getBoolean("showAntibirth", DEFAULT_SHOW_ANTIBIRTH)

    fun useAchievementTracking(context: Context): Boolean =
            getPrefs(context).getBoolean("useAchievementChecks", DEFAULT_ACHIEVEMENT_TRACKING)

    fun useFastScroll(context: Context): Boolean =
            getPrefs(context).getBoolean("useFastScroll", DEFAULT_USE_FAST_SCROLL)

    fun useGridView(context: Context): Boolean =
            getPrefs(context).getBoolean("useGridView", DEFAULT_USE_GRID_VIEW)

    fun useIconView(context: Context): Boolean =
            getPrefs(context).getBoolean("useIconView", DEFAULT_USE_ICON_VIEW)
}
