/*
 * Exposes user settings as Boolean properties backed by the default SharedPreferences. Each setter
 * saves the value and then logs the change as a settings item click.
 */
package colorx.qrcode.scanner.utils

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SettingsPreferencesUtils @Inject constructor(
    @ApplicationContext context: Context,
    private val analytics: Analytics
   ) {
    private val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Defaults to true when never set, as addToRecents does; the other three settings default to
     * false.
     */
    var vibrate: Boolean
        get() = sharedPreferences.getBoolean("vibrate", true)
        set(vibrate) {
            // apply() updates memory at once and writes to disk in the background, so the getter
            // sees the new value immediately.
            sharedPreferences.edit().putBoolean("vibrate", vibrate).apply()
            // Logs the key and the new value, for example "vibrate = false".
            analytics.logSettingsItemClick("vibrate = $vibrate")
        }

    var beep: Boolean
        get() = sharedPreferences.getBoolean("beep", false)
        set(beep) {
            sharedPreferences.edit().putBoolean("beep", beep).apply()
            analytics.logSettingsItemClick("beep = $beep")
        }

    var autoOpenLinks: Boolean
        get() = sharedPreferences.getBoolean("auto_link_open", false)
        set(bool) {
            // The stored key is auto_link_open, not the property name, so reads and writes must
            // both use this string.
            sharedPreferences.edit().putBoolean("auto_link_open", bool).apply()
            analytics.logSettingsItemClick("auto_link_open = $bool")
        }

    var autoCopyToClipboard: Boolean
        get() = sharedPreferences.getBoolean("auto_copy", false)
        set(bool) {
            sharedPreferences.edit().putBoolean("auto_copy", bool).apply()
            analytics.logSettingsItemClick("auto_copy = $bool")
        }

    var addToRecents: Boolean
        get() = sharedPreferences.getBoolean("add_to_recents", true)
        set(bool) {
            sharedPreferences.edit().putBoolean("add_to_recents", bool).apply()
            analytics.logSettingsItemClick("add_to_recents = $bool")
        }

}
