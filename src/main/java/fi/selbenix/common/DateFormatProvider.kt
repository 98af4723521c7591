/*
 * Parses and formats timestamp strings through three shared SimpleDateFormat instances. Every
 * public method is synchronized on this object because SimpleDateFormat is not thread-safe.
 */
package fi.selbenix.common

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateFormatProvider {

    private val timeZoneDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US)
    private val gmtDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
    private val timestampFormatRFC3339 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)

    init {
        // Fixed zones make the literal 'Z' suffix mean UTC; without them, the device's default
        // zone would be used.
        gmtDateFormat.timeZone = TimeZone.getTimeZone("GMT")
        timestampFormatRFC3339.timeZone = TimeZone.getTimeZone("UTC")
    }

    @Synchronized
    @Throws(ParseException::class)
    fun parseWithTimeZone(dateString: String?): Date? {
        if (dateString == null) {
            return null
        }

        // Null input returns null, and a malformed string throws ParseException.
        return timeZoneDateFormat.parse(dateString)
    }

    @Synchronized
    @Throws(ParseException::class)
    fun parseWithoutTimeZone(dateString: String): Date? {
        // Blank input such as "  " yields null rather than a ParseException.
        if (dateString.isBlank()) {
            return null
        }

        return gmtDateFormat.parse(dateString)
    }

    @Synchronized
    @Throws(ParseException::class)
    fun parseRFC3339(dateString: String): Date {
        return timestampFormatRFC3339.parse(dateString)
    }

    @Synchronized
    fun formatRFC3339(date: Date): String {
        return timestampFormatRFC3339.format(date.time)
    }

}
