/*
 * Shared English-locale date formats and a same-calendar-day check.
 */
package colorx.qrcode.scanner.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateTimeUtil {
    companion object {
        /**
         * For example, 15:07 formats as 3:07PM.
         */
        val RECENTS_ENTRY_TIME_FORMAT = SimpleDateFormat("h:mma", Locale.ENGLISH)
        val RECENTS_DATE_FORMAT = SimpleDateFormat("d MMM yyyy", Locale.ENGLISH)

        val DB_DATETIME_FORMATTER = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)

        /**
         * Compares day of month, month and year through deprecated Date getters in the default
         * time zone, and ignores the time of day.
         */
        fun isSameDate(date1: Date, date2: Date): Boolean {
            return date1.date ==date2.date &&
                    date1.month == date2.month &&
                    date1.year == date2.year
        }
    }
}
