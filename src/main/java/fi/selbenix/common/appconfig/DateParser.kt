/*
 * Gson deserializer for dates that tries each configured DateFormat in list order and returns the
 * first result that parses.
 */
package fi.selbenix.common.appconfig

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import fi.selbenix.common.Log
import fi.selbenix.common.tryCatch
import java.lang.reflect.Type
import java.text.DateFormat
import java.util.Date

class DateParser(
        val formats: List<DateFormat> = listOf(
                DateFormatFactory.booksJsonDateFormat(),
                DateFormatFactory.readingListDateFormat(),
                DateFormatFactory.millisecondsWithZDateFormat(),
                DateFormatFactory.readingListFallbackDateFormat()
        )) : JsonDeserializer<Date> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Date {
        // A null element throws before any format is tried.
        val dateString = json?.asString ?: throw Exception("could not get date")
        // The first format is the expected one, so a match at a later index is logged as a
        // fallback. If every format fails, the exception below is thrown.
        formats.forEachIndexed { index, dateFormat ->
            tryCatch(false) { dateFormat.parse(dateString) }?.let {
                if (index > 0) {
                    Log.warn { "Fallback formatter used! Formatter index: $index" }
                }
                return it
            }
        }
        throw Exception("Could not parse date string: $dateString")
    }
}
