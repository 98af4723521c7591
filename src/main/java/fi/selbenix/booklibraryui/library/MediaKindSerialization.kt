/*
 * Lets Gson store a MediaKind as one JSON string and read it back. serialize writes the string
 * from stringValue, and deserialize passes the element's string to MediaKind.fromString.
 */
package fi.selbenix.booklibraryui.library

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import fi.selbenix.booklibraryui.feed.MediaKind
import java.lang.reflect.Type

/**
 * Stores a MediaKind as the feed's kind string, e.g. "podcast_episode".
 */
internal class MediaKindSerialization : JsonSerializer<MediaKind>, JsonDeserializer<MediaKind> {
    override fun serialize(kind: MediaKind, type: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(kind.stringValue())

    /**
     * A JSON object element throws from asString before fromString is reached.
     */
    override fun deserialize(json: JsonElement, type: Type, context: JsonDeserializationContext): MediaKind =
        MediaKind.fromString(json.asString)
}
