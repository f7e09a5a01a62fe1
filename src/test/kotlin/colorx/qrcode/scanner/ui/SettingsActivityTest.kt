/*
 * Opens SettingsActivity and takes its SettingsFragment from the settings container. The tests
 * click preferences and read the results back through SettingsPreferencesUtils, the latest toast,
 * the values map exposed by FirebaseDatabase.getInstance() and the logged analytics events.
 * sendFeedback goes through the feedback dialog's text field and positive button, then runs the
 * main looper so the posted work finishes before any check.
 */
package colorx.qrcode.scanner.ui

import android.content.DialogInterface
import android.content.Intent
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import colorx.qrcode.scanner.R
import colorx.qrcode.scanner.analyticsEvents
import colorx.qrcode.scanner.app
import colorx.qrcode.scanner.model.Feedback
import colorx.qrcode.scanner.utils.SettingsPreferencesUtils
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val fragment = Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java))
        .setup().get().supportFragmentManager.findFragmentById(R.id.settings) as SettingsActivity.SettingsFragment

    private fun preference(key: String) = fragment.findPreference<Preference>(key)!!

    @Test
    fun switchesAreWhatTheScannerReads() {
        // This is a second reader over the same preferences, so the fragment's switch clicks show
        // up in it. By default vibrate and add-to-recents are on and the other three are off.
        val prefs = SettingsPreferencesUtils(app, fragment.analytics)
        assertTrue(prefs.vibrate && prefs.addToRecents)
        assertFalse(prefs.beep || prefs.autoCopyToClipboard || prefs.autoOpenLinks)
        preference("vibrate").performClick()
        preference("beep").performClick()
        // Each click flips its stored switch: vibrate goes from on to off and beep from off to on.
        assertFalse(prefs.vibrate)
        assertTrue(prefs.beep)
        assertEquals("1.0.0.2", preference("app_version").summary)
        // The privacy policy entry exists but is hidden.
        assertFalse(preference("privacy_policy").isVisible)
    }

    private fun sendFeedback(text: String) {
        preference("feedback").performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.text)!!.setText(text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun feedbackWithTextIsStoredAndBlankIsNot() {
        val stored = FirebaseDatabase.getInstance().values
        val before = stored.size
        sendFeedback("   ")
        // Whitespace-only feedback stores nothing, yet the same thanks toast is still shown.
        assertEquals(before, stored.size)
        assertEquals("Thanks for your feedback.", ShadowToast.getTextOfLatestToast())

        sendFeedback("Works well")
        // The last entry is the one just written, and its path must lie under the feedback node
        // followed by a child key.
        val (path, value) = stored.entries.last().toPair()
        assertTrue(path, path.startsWith("feedback-3UG6QcSuvA/"))
        assertEquals(Feedback("Works well"), value)
        // distinct() is used because both feedback clicks log the same item event.
        assertEquals(listOf("settings_item_click item_name=Feedback"), analyticsEvents().distinct())
    }
}
