/*
 * Gson adapter that reads a JSON number of epoch milliseconds into a Date, returning null when the
 * element is missing or can't be read as a long.
 */
package fi.selbenix.booklibraryui.feed

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import fi.selbenix.common.tryCatch

import java.lang.reflect.Type
import java.util.Date

class EpochDateDeserializer : JsonDeserializer<Date> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Date? {
        val dateMillis = tryCatch {
            json?.asLong
        } ?: return null
        return Date(dateMillis)
    }
}
