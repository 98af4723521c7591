/*
 * Converts MediaType values to and from JSON strings for Gson. EPUB is written as "epub" and AUDIO
 * as "audio", and reading uses the same table in reverse. Serializer and deserializer sit in one
 * class, so both directions share this single mapping.
 */
package fi.selbenix.booklibraryui.position

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal class MediaTypeSerialization :
    JsonSerializer<MediaType?>,
    JsonDeserializer<MediaType> {

    override fun serialize(
        mediaTypeOrNull: MediaType?,
        type: Type,
        context: JsonSerializationContext
    ): JsonElement? {
        // A null media type yields no element at all. The when has no else branch, so any new
        // MediaType constant needs a branch here before the code compiles.
        return when (mediaTypeOrNull) {
            null -> null
            MediaType.EPUB -> JsonPrimitive("epub")
            MediaType.AUDIO -> JsonPrimitive("audio")
        }
    }

    override fun deserialize(
        json: JsonElement?,
        type: Type,
        context: JsonDeserializationContext
    ): MediaType {
        // A null element fails at this point. Matching below is case-sensitive, so "EPUB" is
        // rejected.
        val value = json?.asString
            ?: throw JsonParseException("Invalid media type value '$json'")

        return when (value) {
            "epub" -> MediaType.EPUB
            "audio" -> MediaType.AUDIO
            else -> throw JsonParseException("Invalid media type string '$value'")
        }
    }
}
