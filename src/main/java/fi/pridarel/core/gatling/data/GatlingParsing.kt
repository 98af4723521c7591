package fi.pridarel.core.gatling.data

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

/**
 * Midroll break times, as times of day: HH:mm:ss with optional fraction, e.g. 00:01:30.500.
 */
internal val midrollTimestampFormat: DateTimeFormatter = ISODateTimeFormat.localTimeParser()

/**
 * The member's text, or null when this is not an object or the member is missing, null or not
 * a primitive.
 */
fun JsonElement.getValueAsString(key: String): String? {
    if (!isJsonObject) return null
    val value = asJsonObject.get(key) ?: return null
    return if (value.isJsonPrimitive) value.asString else null
}

/**
 * The member as an object, or null when this is not an object or the member is missing or not
 * an object.
 */
fun JsonElement.getValueAsJsonObject(key: String): JsonObject? {
    if (!isJsonObject) return null
    val value = asJsonObject.get(key) ?: return null
    return if (value.isJsonObject) value.asJsonObject else null
}
