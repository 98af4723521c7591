package fi.hs.android.database

import android.content.Context

import com.fenravo.android.extensions.simpleDateFormat

import java.util.Calendar
import java.util.GregorianCalendar

object DatabaseUtils {

    /**
     * Formats the given [time] with a pattern chosen by how it relates to the current date:
     * time only for today, with month within the current year and with year otherwise.
     *
     * @param context the context used to resolve the format pattern
     * @param time the time in millis to format
     */
    @JvmStatic
    fun formattedArticleDate(context: Context, time: Long): String {
        // Both calendars use the default time zone, so "today" and "this year" follow the device's
        // local date.
        val now = GregorianCalendar()
        val date = GregorianCalendar().apply {
            timeInMillis = time
        }

        val formatId =
            when {
                now.equals(date, Calendar.YEAR).not() -> {
                    // Diff. year
                    R.string.article_date_format_time_with_year
                }
                // The year is already equal here. MONTH is checked too because the same day number
                // in another month is not today.
                now.equals(date, Calendar.MONTH)
                    && now.equals(date, Calendar.DATE) -> {
                    // Today
                    R.string.article_date_format_time
                }
                else -> {
                    // Same year, but diff. month or other than today
                    R.string.article_date_format_time_with_month
                }
            }
        return context.simpleDateFormat(formatId).format(date.time)
    }
}

/**
 * True when both calendars have the same value in [field].
 */
private fun Calendar.equals(other: Calendar, field: Int): Boolean = get(field) == other.get(field)
