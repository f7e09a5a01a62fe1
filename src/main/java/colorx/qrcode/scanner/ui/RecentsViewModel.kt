/*
 * Turns the saved QR records into a paged list stream grouped by day, and deletes records off the
 * main thread. The Pager loads pages of 20 from the DAO's paging source. Each record is wrapped as
 * a list item, and insertSeparators adds a date header at the top and between any two neighbouring
 * records that fall on different dates. Deletions run in viewModelScope on the IO dispatcher, so
 * they are cancelled if the ViewModel is cleared.
 */
package colorx.qrcode.scanner.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map
import colorx.qrcode.scanner.db.AppDatabase
import colorx.qrcode.scanner.model.RecentsUiModel
import colorx.qrcode.scanner.utils.Analytics
import colorx.qrcode.scanner.utils.DateTimeUtil
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class RecentsViewModel @Inject constructor(
    private val db: AppDatabase,
    val analytics: Analytics
) : ViewModel() {

    // Records wrapped as list items, with a date header before the first record of each day
    val pagerFlow: Flow<PagingData<RecentsUiModel>> = Pager(config = PagingConfig(pageSize = 20)) {
        // Pager calls this factory again each time the current paging source is invalidated, so it
        // must return a fresh source every time.
        db.getQRRecordDao().pagingSource()
    }.flow.map { data ->
        data.map { t ->
            RecentsUiModel.QRRecordModel(t)
        }.insertSeparators { before: RecentsUiModel.QRRecordModel?, after: RecentsUiModel.QRRecordModel? ->
            return@insertSeparators if (before != null && after != null) {
                // For example, records at 23:50 and 00:10 on the next day get a header between
                // them that carries the later record's timestamp.
                if (shouldSeparate(before, after)) {
                    RecentsUiModel.DateModel(after.qrRecord.timestamp)
                } else {
                    null
                }
            } else if (before == null && after != null) {
                // A null before with a record after means the top of the list, so the first record
                // always gets a header.
                RecentsUiModel.DateModel(after.qrRecord.timestamp)
            } else {
                // A null after is the end of the list, so no trailing header is added, and an
                // empty list gets no header at all.
                null
            }
        }
    }

    private fun shouldSeparate(before: RecentsUiModel.QRRecordModel, after: RecentsUiModel.QRRecordModel): Boolean {
        return !DateTimeUtil.isSameDate(before.qrRecord.timestamp, after.qrRecord.timestamp)
    }

    /**
     * clearAllTables empties every table in the database, not only the records, and Room refuses
     * to run it on the main thread.
     */
    fun clearAllRecords() = viewModelScope.launch(Dispatchers.IO) {
        db.clearAllTables()
    }

    /**
     * The ids are passed to the DAO unchanged.
     */
    fun deleteAllByIds(ids: List<Long>) = viewModelScope.launch(Dispatchers.IO) {
        db.getQRRecordDao().deleteAllByIds(ids)
    }

}
