/*
 * A recents item is either a date entry or a QR record entry, and the QR record entry has a
 * mutable flag for whether its options are visible.
 */
package colorx.qrcode.scanner.model

import colorx.qrcode.scanner.db.QRRecord
import java.util.Date

sealed class RecentsUiModel {
    data class DateModel(val date: Date) : RecentsUiModel()
    data class QRRecordModel(val qrRecord: QRRecord, var optionsVisible: Boolean = false) :
        RecentsUiModel()
}
