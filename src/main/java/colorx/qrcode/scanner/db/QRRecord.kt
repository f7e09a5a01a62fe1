package colorx.qrcode.scanner.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import colorx.qrcode.scanner.model.BarcodeLocal
import java.util.Date

@Entity(
    tableName = "qr_record",
    indices = [
        Index(value = ["timestamp"])
    ]
)
/**
 * Timestamp is stored as formatted text, so sorting relies on that format ordering
 * chronologically.
 */
data class QRRecord(
    @PrimaryKey(autoGenerate = true) val id: Int,
    @ColumnInfo(name = "qr_code_object") val barcode: BarcodeLocal,
    val timestamp: Date,
)
