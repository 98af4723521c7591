package fi.pridarel.core.base.utils.helpers

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.ISODateTimeFormat

/**
 * Dates of the platform's data, read as ISO 8601 and shown in Finnish form in Finnish time.
 */
object DateTimeHelper {

    @JvmField
    val TIME_ZONE: DateTimeZone = DateTimeZone.forID("Europe/Helsinki")

    private val isoParser = ISODateTimeFormat.dateTimeParser().withZone(TIME_ZONE)
    private val dateTimeFormat = DateTimeFormat.forPattern("d.M.yyyy 'klo' HH.mm").withZone(TIME_ZONE)
    private val clockTimeFormat = DateTimeFormat.forPattern("HH.mm").withZone(TIME_ZONE)

    @JvmStatic
    fun now(): DateTime = DateTime.now(TIME_ZONE)

    /**
     * Null for blank or unreadable text.
     */
    @JvmStatic
    fun parseDateTime(text: String?): DateTime? {
        if (text.isNullOrBlank()) return null
        return try {
            isoParser.parseDateTime(text)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * For example 5.3.2024 klo 12.00; "" for null.
     */
    @JvmStatic
    fun dateTime(dateTime: DateTime?): String = dateTime?.let { dateTimeFormat.print(it) } ?: ""

    /**
     * For example 12.00; "" for null.
     */
    @JvmStatic
    fun clockTime(dateTime: DateTime?): String = dateTime?.let { clockTimeFormat.print(it) } ?: ""
}
