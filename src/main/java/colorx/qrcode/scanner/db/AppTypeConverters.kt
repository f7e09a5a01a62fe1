/*
 * Converts between the text columns of qr_record and Kotlin types: dates through DateTimeUtil's
 * formatter, and barcodes as Gson JSON.
 */
package colorx.qrcode.scanner.db

import androidx.room.TypeConverter
import colorx.qrcode.scanner.model.BarcodeLocal
import colorx.qrcode.scanner.utils.DateTimeUtil
import com.google.gson.Gson
import java.util.Date

object AppTypeConverters {
    /**
     * One Gson instance is reused by both barcode converters.
     */
    private val gson = Gson()

    @TypeConverter
    fun dateFromTimestamp(timestamp: String): Date {
        // A timestamp that fails to parse, or parses to null, falls back to the current time
        // instead of failing the read.
        return try {
            DateTimeUtil.DB_DATETIME_FORMATTER.parse(timestamp)!!
        } catch (e: Exception) {
            Date()
        }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date): String {
        return DateTimeUtil.DB_DATETIME_FORMATTER.format(date)
    }

    @TypeConverter
    fun barcodeFromJson(json: String): BarcodeLocal {
        return gson.fromJson(json, BarcodeLocal::class.java)
    }


    @TypeConverter
    fun barcodeToJson(barcode: BarcodeLocal): String {
        return gson.toJson(barcode)
    }
}
