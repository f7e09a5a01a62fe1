/*
 * Tests the history screen end to end. launchWith stores text records through its own database
 * handle and only then builds the activity, which shows them in a RecyclerView of day headers and
 * entries. The h800dp qualifier gives a tall screen, which matters because rows() reads only the
 * list's attached children. Selection is done with touch events sent to the list while the main
 * looper is advanced in between. Deletions are confirmed through the latest AlertDialog and then
 * checked again in storage with storedBarcodes.
 */
package colorx.qrcode.scanner.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.appcompat.widget.ActionBarContextView
import androidx.recyclerview.widget.RecyclerView
import colorx.qrcode.scanner.R
import colorx.qrcode.scanner.analyticsEvents
import colorx.qrcode.scanner.app
import colorx.qrcode.scanner.db.AppDatabase
import colorx.qrcode.scanner.db.QRRecord
import colorx.qrcode.scanner.idleUntil
import colorx.qrcode.scanner.model.BarcodeLocal
import colorx.qrcode.scanner.storedBarcodes
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class RecentsActivityTest {
    /**
     * There are no seconds; the times given to launchWith are parsed in the default time zone.
     */
    private val time = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)

    /** Stores text scans at the given times through the app's own DAO, before the screen opens. */
    private fun launchWith(vararg records: Pair<String, String>): RecentsActivity {
        val db = AppDatabase.createInstance(app)
        runBlocking {
            records.forEach { (text, at) ->
                db.getQRRecordDao().insert(QRRecord(0, BarcodeLocal(7, null, null, null, null, null, null, null, text), time.parse(at)!!))
            }
        }
        // This handle is closed once the rows are written, and the activity uses its own handle.
        db.close()
        return Robolectric.buildActivity(RecentsActivity::class.java).setup().get()
    }

    private fun list(activity: RecentsActivity) = activity.requireViewById<RecyclerView>(R.id.recycler_view)

    /** What each row shows: a day header's date, or an entry's content. */
    private fun rows(activity: RecentsActivity): List<String> = list(activity).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) }
            .map { (it as? TextView ?: it.requireViewById(R.id.content)).text.toString() }
    }

    private fun showing(activity: RecentsActivity, vararg expected: String) {
        // The wait is allowed to time out quietly, so that a mismatch is reported by the
        // assertEquals below with the actual rows instead of a bare "timed out".
        runCatching { idleUntil { rows(activity) == expected.toList() } }
        assertEquals(expected.toList(), rows(activity))
    }

    private fun longPress(activity: RecentsActivity, content: String) =
        touch(activity, content, ViewConfiguration.getLongPressTimeout() + 100L)

    private fun touch(activity: RecentsActivity, content: String, heldMillis: Long) {
        val rv = list(activity)
        val row = (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { it !is TextView && it.requireViewById<TextView>(R.id.content).text == content }
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        val down = SystemClock.uptimeMillis()
        rv.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // Advancing the looper by the hold time lets delayed gesture messages, such as the long
        // press, run before the up event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(heldMillis))
        rv.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        // This runs whatever the up event posted, such as click handling.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun confirm() {
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun emptyHistoryShowsNoData() {
        val activity = launchWith()
        idleUntil { activity.requireViewById<View>(R.id.no_data).visibility == View.VISIBLE }
    }

    @Test
    fun listsNewestFirstWithOneDateHeaderPerDay() {
        val activity = launchWith("a" to "2026-03-09 23:59", "b" to "2026-03-10 09:00", "c" to "2026-03-10 18:30")
        // "a" at 23:59 on 9 Mar still gets its own header because grouping is by calendar day, and
        // within a day entries run newest first.
        showing(activity, "10 Mar 2026", "c", "b", "9 Mar 2026", "a")
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.no_data).visibility)
    }

    @Test
    fun tappingAnEntryOpensItsResult() {
        val activity = launchWith("hello" to "2026-03-10 09:00")
        showing(activity, "10 Mar 2026", "hello")
        // Child 0 is the date header, so child 1 is the only entry.
        list(activity).getChildAt(1).performClick()
        idleUntil { activity.supportFragmentManager.fragments.firstOrNull { it is QRResultBottomSheetDialog }?.view != null }
        val sheet = activity.supportFragmentManager.fragments.first { it is QRResultBottomSheetDialog }.requireView()
        assertEquals("Text", sheet.requireViewById<TextView>(R.id.title).text)
        assertEquals(listOf("open_record_from_history"), analyticsEvents())
    }

    @Test
    fun deletesTheSelectedEntries() {
        val activity = launchWith("a" to "2026-03-10 09:00", "b" to "2026-03-10 10:00", "c" to "2026-03-10 11:00")
        showing(activity, "10 Mar 2026", "c", "b", "a")
        // As on a device, the list redraws only at the next frame; until then its rows have no
        // position, and a tap on one does nothing.
        ShadowChoreographer.setPaused(true)
        // Holding exactly the long-press timeout selects "c", as the checked box on child 1 shows
        // below. Then the long press on "a" selects it, which gives the count of 2 while "b" stays
        // unselected.
        touch(activity, "c", ViewConfiguration.getLongPressTimeout().toLong())
        touch(activity, "a", 0)
        longPress(activity, "a")
        val actionMode = activity.window.decorView.findViewById<ActionBarContextView>(androidx.appcompat.R.id.action_mode_bar)!!
        assertEquals("2", actionMode.title)
        assertTrue(list(activity).getChildAt(1).requireViewById<android.widget.CheckBox>(R.id.checkbox).isChecked)
        actionMode.requireViewById<View>(R.id.mi_delete).performClick()
        confirm()
        showing(activity, "10 Mar 2026", "b")
        // Only "b" is left in the database.
        assertEquals(1, storedBarcodes().size)
    }

    @Test
    fun clearAllEmptiesTheHistory() {
        val activity = launchWith("a" to "2026-03-10 09:00", "b" to "2026-03-09 10:00")
        showing(activity, "10 Mar 2026", "a", "9 Mar 2026", "b")
        shadowOf(activity).clickMenuItem(R.id.mi_clear_all)
        confirm()
        // No rows at all remain, not even a date header.
        showing(activity)
        idleUntil { activity.requireViewById<View>(R.id.no_data).visibility == View.VISIBLE }
        assertTrue(storedBarcodes().isEmpty())
    }
}
