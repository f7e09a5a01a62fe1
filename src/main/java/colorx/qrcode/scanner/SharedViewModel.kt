/*
 * Holds the latest scan result and saves scans to the Room database. Callers post a BarcodeLocal
 * into resultLive, and pushIntoDb stores it as a new QRRecord on a background coroutine.
 */
package colorx.qrcode.scanner

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import colorx.qrcode.scanner.db.AppDatabase
import colorx.qrcode.scanner.db.QRRecord
import colorx.qrcode.scanner.model.BarcodeLocal
import colorx.qrcode.scanner.utils.Analytics
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Date
import javax.inject.Inject

@HiltViewModel
class SharedViewModel
@Inject
constructor(
    private val database: AppDatabase,
    val analytics: Analytics,
) : ViewModel() {
    // Starts as null, meaning no result has been posted yet.
    val resultLive = MutableLiveData<BarcodeLocal?>(null)

    // Runs on Dispatchers.IO and is cancelled with the view model; a null barcode still launches a
    // job, which does nothing.
    fun pushIntoDb(barcode: BarcodeLocal?): Job = viewModelScope.launch(Dispatchers.IO) {
        barcode?.let {
            // An id of 0 lets Room's autoGenerate assign the key, and the timestamp is the save
            // time.
            database.getQRRecordDao().insert(
                QRRecord(
                    id = 0,
                    barcode = it,
                    timestamp = Date()
                )
            )
        }
    }
}
