/*
 * Converts NewState values to and from the JSON strings "active" and "removed" for Gson. Null
 * values and unknown strings both map to null.
 */
package fi.selbenix.booklibraryui.readinglist.sync

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal class NewStateParser : JsonDeserializer<ReadingListEdit.NewState>, JsonSerializer<ReadingListEdit.NewState> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ReadingListEdit.NewState? {
        // A null element returns null before any string matching.
        val jsonString = json?.asString ?: return null
        // Matching is exact and case-sensitive, so "Active" gives null rather than ACTIVE.
        return when (jsonString) {
            "active" -> ReadingListEdit.NewState.ACTIVE
            "removed" -> ReadingListEdit.NewState.REMOVED
            else -> null
        }
    }

    override fun serialize(src: ReadingListEdit.NewState?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
        // This when is exhaustive over the nullable enum, so a new NewState constant fails to
        // compile until it gets a string here.
        val primitive = when (src) {
            null -> return null
            ReadingListEdit.NewState.ACTIVE -> JsonPrimitive("active")
            ReadingListEdit.NewState.REMOVED -> JsonPrimitive("removed")
        }
        return primitive
    }
}
