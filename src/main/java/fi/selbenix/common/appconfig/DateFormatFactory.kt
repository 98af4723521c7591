package fi.selbenix.common.appconfig

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * New formats for the date strings of the library's JSON. A new instance each call, since
 * SimpleDateFormat is not thread-safe.
 */
object DateFormatFactory {
    /** e.g. 2021-03-01T10:00:00+02:00 or 2021-03-01T08:00:00Z */
    fun booksJsonDateFormat(): DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US)

    /** e.g. 2021-03-01T10:00:00.123+02:00 */
    fun readingListDateFormat(): DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US)

    /** e.g. 2021-03-01T08:00:00.123Z, always UTC */
    fun millisecondsWithZDateFormat(): DateFormat = utc("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

    /** e.g. 2021-03-01T08:00:00Z, always UTC */
    fun readingListFallbackDateFormat(): DateFormat = utc("yyyy-MM-dd'T'HH:mm:ss'Z'")

    private fun utc(pattern: String): DateFormat =
        SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
}
