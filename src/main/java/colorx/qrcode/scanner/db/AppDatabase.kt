/*
 * Room database holding the single qr_record table, with AppTypeConverters turning dates and
 * barcodes into text columns. createInstance builds it under the file name qr-store, and callers
 * reach records through getQRRecordDao.
 */
package colorx.qrcode.scanner.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(
    entities = [QRRecord::class],
    version = 1,
    exportSchema = true
)
@TypeConverters(AppTypeConverters::class)
abstract class AppDatabase: RoomDatabase() {
    abstract fun getQRRecordDao(): QRRecordDao

    companion object {
        fun createInstance(applicationContext: Context): AppDatabase =
            Room.databaseBuilder(
                applicationContext,
                AppDatabase::class.java,
                "qr-store",
            ).build()
    }
}
