/*
 * Parses ISO-8601 date-time strings into Joda DateTime values, and returns null instead of
 * throwing when no format fits. A trailing Z is forced first. The strict ISO parser is tried
 * before a fixed seconds-precision pattern in the helper's time zone.
 */
package fi.pridarel.core.util

import fi.pridarel.core.base.utils.helpers.DateTimeHelper
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat
import timber.log.Timber

@JvmField
val dateFormatter: DateTimeFormatter = ISODateTimeFormat.dateTime()

fun parseISODateTime(dateString: String): DateTime? {
    // Append 'Z' if the date string is missing a trailing 'Z'
    val fixedDateString = if (!dateString.endsWith("Z")) "${dateString}Z" else dateString
    var dateTime: DateTime? = null
    try {
        dateTime = dateFormatter.parseDateTime(fixedDateString)
    } catch(e: Exception) {
        try {
            // This fallback catches strings without fractional seconds: 2020-01-02T03:04:05
            // becomes ...05Z, which fails the strict parser but matches this pattern.
            dateTime = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(DateTimeHelper.TIME_ZONE).parseDateTime(fixedDateString)
        } catch(ex: Exception) {
            Timber.e(ex, "Failed to parse ISO datetime: $dateString")
        }
    }
    return dateTime
}
