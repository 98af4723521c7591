package fi.pridarel.core.mcc

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads the age in years, as a number or numeric text; anything else is UNDEFINED.
 */
class AgeLimitDeserializer : JsonDeserializer<AgeLimit> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): AgeLimit {
        val age = try {
            json?.takeIf { it.isJsonPrimitive }?.asString?.trim()?.toInt()
        } catch (e: NumberFormatException) {
            null
        }
        return AgeLimit.values().firstOrNull { it != AgeLimit.UNDEFINED && it.value == age } ?: AgeLimit.UNDEFINED
    }
}

/**
 * Matches the wire value (e.g. video_clip); anything else is UNKNOWN.
 */
class MediaTypeDeserializer : JsonDeserializer<MediaType> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): MediaType {
        val value = json?.takeIf { it.isJsonPrimitive }?.asString
        return MediaType.values().firstOrNull { it.value == value } ?: MediaType.UNKNOWN
    }
}

/**
 * Matches the wire value (e.g. streaming); anything else is UNDEFINED.
 */
class VideoStreamStatusDeserializer : JsonDeserializer<VideoStreamStatus> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): VideoStreamStatus {
        val value = json?.takeIf { it.isJsonPrimitive }?.asString
        return VideoStreamStatus.values().firstOrNull { it.value == value } ?: VideoStreamStatus.UNDEFINED
    }
}
