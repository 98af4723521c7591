package fi.hs.android.database.boa

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Parses a time of the weather back-end (ISO 8601 with offset, e.g. 2024-05-01T12:00:00+03:00);
 * null for a missing or unreadable time.
 */
fun weatherDateFormatParse(time: String?): Date? =
    time?.let {
        try {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).parse(it)
        } catch (e: ParseException) {
            null
        }
    }
