/*
 * Builds the settings screen from the prefs XML resource and gives each entry its own click
 * handler. The handlers open the store listing and the privacy policy in a viewer, go to the
 * donate screen, show a licenses dialog, start a feedback email, wipe the stored settings, or
 * switch a hidden developer flag on and off. They share the default SharedPreferences held in
 * settings and the devSettings entry, whose visibility doDevSettings keeps in line with the stored
 * flag. onCreatePreferences must run before any handler, since it loads the resource and assigns
 * both fields.
 */
package slaughter.guideforbindingofisaacrebirth.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager

import de.psdev.licensesdialog.LicensesDialog

import slaughter.guideforbindingofisaacrebirth.R
import slaughter.guideforbindingofisaacrebirth.util.Preferences

class PrefsFragment : PreferenceFragmentCompat() {
    /**
     * Lateinit, assigned in onCreatePreferences, so reading it before that call throws.
     */
    private lateinit var settings: SharedPreferences
    /**
     * Counts taps on the version entry; it is not saved and starts at zero for each new fragment
     * instance.
     */
    private var clickCount = 0
    /**
     * Kept as a field so the version handler can change its visibility after the flag is switched.
     */
    private var devSettings: Preference? = null

    /**
     * The !! throws if devSettings is still null, so this may only run after devSettings is
     * assigned in onCreatePreferences.
     */
    private fun doDevSettings() {
        devSettings!!.isVisible = Preferences.devSettingsEnabled(requireContext())
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Must come first, because every findPreference lookup below relies on keys defined in
        // this resource.
        addPreferencesFromResource(R.xml.prefs)

        settings = PreferenceManager.getDefaultSharedPreferences(requireContext())

        val ratingPref = findPreference("rating")
        ratingPref.onPreferenceClickListener = object : Preference.OnPreferenceClickListener {
            override fun onPreferenceClick(preference: Preference): Boolean {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            "https://play.google.com/store/apps/details?id=slaughter.guideforbindingofisaacrebirth"
                        )
                    )
                )
                // Returning false leaves the click unconsumed, so the Preference's own click
                // handling still runs after this one.
                return false
            }
        }
        val donatePref = findPreference("donate")
        donatePref.onPreferenceClickListener = object : Preference.OnPreferenceClickListener {
            override fun onPreferenceClick(preference: Preference): Boolean {
                findNavController().navigate(R.id.action_donate)
                return false
            }
        }
        val appPolicyPref = findPreference("appPolicy")
        appPolicyPref.onPreferenceClickListener = object : Preference.OnPreferenceClickListener {
            override fun onPreferenceClick(preference: Preference): Boolean {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            "https://policies.example/isaac-privacy-policy/"
                        )
                    )
                )
                return false
            }
        }
        val appLicensesPref = findPreference("appLicenses")
        appLicensesPref.onPreferenceClickListener = object : Preference.OnPreferenceClickListener {
            override fun onPreferenceClick(preference: Preference): Boolean {
                LicensesDialog.Builder(requireContext()).setNotices(R.raw.notices)
                    .setIncludeOwnLicense(true).build().show()

                return false
            }
        }
        val appFeedbackPref = findPreference("appFeedback")
        appFeedbackPref.onPreferenceClickListener = object : Preference.OnPreferenceClickListener {
            override fun onPreferenceClick(preference: Preference): Boolean {
                val context = requireContext()
                val emailStuff = context.resources.getStringArray(R.array.emailStuff)

                val intent = Intent(Intent.ACTION_SENDTO)
                // Pairing ACTION_SENDTO with a bare mailto: scheme limits the chooser to apps that
                // handle email.
                intent.data = Uri.parse("mailto:")
                // Index 0 of the string array is the recipient and index 1 is the subject, so the
                // array needs at least two items.
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailStuff[0]))
                intent.putExtra(Intent.EXTRA_SUBJECT, emailStuff[1])
                // Without this catch, a device with no matching app would throw
                // ActivityNotFoundException and crash the screen.
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(context, "No email app found", Toast.LENGTH_SHORT).show()
                }
                return false
            }
        }
        devSettings = findPreference("devSettings")

        val appVersionPref = findPreference("appVersion")
        appVersionPref.summary = "v2019.04.12.1"
        appVersionPref.onPreferenceClickListener = object : Preference.OnPreferenceClickListener {
            override fun onPreferenceClick(preference: Preference): Boolean {
                // Only every fifth tap switches the flag. Taps 1 to 4 just count, tap 5 switches
                // it, and tap 10 switches it back. The counter is never reset.
                clickCount++
                if (clickCount % 5 == 0) {
                    val enabled = Preferences.devSettingsEnabled(requireContext())
                    val editor = settings.edit()
                    // Stores the inverse of the current value; apply updates the in-memory
                    // preferences at once and writes them to disk in the background.
                    editor.putBoolean("devSettingsEnabled", !enabled)
                    editor.apply()
                    Toast.makeText(
                        requireContext(),
                        "${if (!enabled) "Enabled" else "Disabled"} Developer Settings",
                        Toast.LENGTH_SHORT
                    ).show()
                    doDevSettings()
                }
                return false
            }
        }
        val wipeSettingsPref = findPreference("wipeSettings")
        wipeSettingsPref.onPreferenceClickListener = object : Preference.OnPreferenceClickListener {
            override fun onPreferenceClick(preference: Preference): Boolean {
                val editor = settings.edit()
                // Removes every key in the default preferences file, including devSettingsEnabled.
                editor.clear()
                editor.apply()
                Toast.makeText(
                    requireContext(),
                    "Settings wiped!",
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }
        }

        // Sets the developer entry's starting visibility once devSettings has been found.
        doDevSettings()
    }
}
