/*
 * Shows the more sheet over the recents screen, clicks its settings row, and checks that
 * SettingsActivity is started and the sheet then removes itself. idleUntil is needed at both ends
 * because the sheet's view appears, and its removal happens, only after the main looper runs the
 * fragment transactions.
 */
package colorx.qrcode.scanner.ui

import android.view.View
import colorx.qrcode.scanner.R
import colorx.qrcode.scanner.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MoreBottomSheetDialogTest {
    @Test
    fun settingsEntryOpensSettingsAndDismisses() {
        val activity = Robolectric.buildActivity(RecentsActivity::class.java).setup().get()
        val sheet = MoreBottomSheetDialog()
        sheet.show(activity.supportFragmentManager, null)
        idleUntil { sheet.view != null }
        sheet.requireView().requireViewById<View>(R.id.settings).performClick()
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        idleUntil { !sheet.isAdded }
    }
}
