/*
 * Data access for qr_record: newest-first paging of saved scans, single insert and delete, and
 * bulk delete by id.
 */
package colorx.qrcode.scanner.db

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface QRRecordDao {
    @Query("SELECT * FROM qr_record ORDER BY timestamp DESC")
    fun pagingSource(): PagingSource<Int, QRRecord>

    @Insert
    suspend fun insert(record: QRRecord)

    @Delete
    suspend fun delete(record: QRRecord)

    @Query("DELETE FROM qr_record WHERE id IN (:ids)")
    suspend fun deleteAllByIds(ids: List<Long>)
}
