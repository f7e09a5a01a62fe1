/*
 * Checks the storage layer: the type converters that turn barcodes and dates into stored strings
 * and back, the same-day test used for grouping, and the record DAO's deletion and paging. Each
 * test instance opens the app's database in its field initializer and closes it after the test.
 * Records are inserted with id 0, and the deletion test shows the database then numbers them 1, 2,
 * 3 in insert order. The load helper reads one page at a time straight from the DAO's
 * PagingSource.
 */
package colorx.qrcode.scanner.db

import androidx.paging.PagingSource
import colorx.qrcode.scanner.app
import colorx.qrcode.scanner.model.BarcodeLocal
import colorx.qrcode.scanner.model.WiFiLocal
import colorx.qrcode.scanner.utils.DateTimeUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StorageRulesTest {
    private val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
    private val db = AppDatabase.createInstance(app)
    private val dao = db.getQRRecordDao()

    @After
    fun close() = db.close()

    /**
     * Only the value type and the raw value are set, so the tests below can tell records apart by
     * rawValue alone.
     */
    private fun text(raw: String) = BarcodeLocal(7, null, null, null, null, null, null, null, raw)

    @Test
    fun convertersRoundTripAndAnUnreadableTimestampFallsBackToNow() {
        val wifi = BarcodeLocal(9, null, null, null, null, WiFiLocal(2, "secret", "Home"), null, null, "WIFI:S:Home;;")
        assertEquals(wifi, AppTypeConverters.barcodeFromJson(AppTypeConverters.barcodeToJson(wifi)))
        val at = time.parse("2026-03-10 09:15:30")!!
        assertEquals("2026-03-10T09:15:30", AppTypeConverters.dateToTimestamp(at))
        assertEquals(at, AppTypeConverters.dateFromTimestamp(AppTypeConverters.dateToTimestamp(at)))
        // A string that cannot be parsed yields the current time instead of failing; the check
        // allows five seconds between the two clocks.
        assertTrue(abs(AppTypeConverters.dateFromTimestamp("yesterday").time - Date().time) < 5_000)
    }

    @Test
    fun sameDateComparesDayMonthAndYearOnly() {
        val same = { a: String, b: String -> DateTimeUtil.isSameDate(time.parse(a)!!, time.parse(b)!!) }
        assertTrue(same("2026-03-10 00:00:00", "2026-03-10 23:59:59"))
        assertFalse(same("2026-03-10 09:00:00", "2026-03-11 09:00:00"))
        assertFalse(same("2026-03-10 09:00:00", "2026-04-10 09:00:00"))
        assertFalse(same("2026-03-10 09:00:00", "2027-03-10 09:00:00"))
    }

    /**
     * A null key means a first load (Refresh), and any other key continues from it (Append); the
     * cast makes the test fail if the source returns an error or invalid result instead of a page.
     */
    private fun load(key: Int?, size: Int) = runBlocking {
        val params: PagingSource.LoadParams<Int> = if (key == null) PagingSource.LoadParams.Refresh(null, size, false)
        else PagingSource.LoadParams.Append(key, size, false)
        dao.pagingSource().load(params) as PagingSource.LoadResult.Page
    }

    @Test
    fun deletingByIdsTakesOnlyThoseAndAnEmptyListNone() = runBlocking {
        (1..3).forEach { dao.insert(QRRecord(0, text("r$it"), time.parse("2026-03-10 09:00:0$it")!!)) }
        // An empty id list deletes nothing, so all three records are still listed.
        dao.deleteAllByIds(emptyList())
        // Newest first: r3, stored at 09:00:03, comes before r1, stored at 09:00:01.
        assertEquals(listOf("r3", "r2", "r1"), load(null, 10).data.map { it.barcode.rawValue })
        dao.deleteAllByIds(listOf(1L, 3L))
        assertEquals(listOf("r2"), load(null, 10).data.map { it.barcode.rawValue })
    }

    @Test
    fun pagesNewestFirstUntilTheLastRecord() {
        runBlocking {
            (0 until 25).forEach { dao.insert(QRRecord(0, text("r$it"), Date(1_770_000_000_000L + it * 60_000L))) }
        }
        val first = load(null, 20)
        // A first page of 20 out of 25 holds r24 down to r5, and a refresh has no previous key.
        assertEquals((24 downTo 5).map { "r$it" }, first.data.map { it.barcode.rawValue })
        assertNull(first.prevKey)
        val last = load(first.nextKey, 20)
        assertEquals((4 downTo 0).map { "r$it" }, last.data.map { it.barcode.rawValue })
        // The remaining five records, r4 down to r0, come back with a null next key, which marks
        // the end of the list.
        assertNull(last.nextKey)
    }
}
