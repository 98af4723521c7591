/*
 * Makes Gson write each Date as a reading-list string with milliseconds and the default time
 * zone's offset, e.g. 2021-03-01T10:00:00.123+02:00.
 */
package fi.selbenix.booklibraryui.readinglist.sync

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import fi.selbenix.common.appconfig.DateFormatFactory
import java.lang.reflect.Type
import java.util.Date

/**
 * Writes dates in the reading-list format, the first one ReadingListSyncDateDeserializerFactory reads.
 */
class ReadingListSyncDateSerializer : JsonSerializer<Date> {
    /**
     * A new format is made on each call, so concurrent serializations never share a
     * SimpleDateFormat.
     */
    override fun serialize(src: Date, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
        JsonPrimitive(DateFormatFactory.readingListDateFormat().format(src))
}
