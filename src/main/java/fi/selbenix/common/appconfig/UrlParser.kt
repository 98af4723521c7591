/*
 * Gson deserializer that turns a JSON string into a URL. It returns null for a missing element,
 * and also when URL construction rejects the text, in which case the exception is logged first.
 */
package fi.selbenix.common.appconfig

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import fi.selbenix.common.Log
import java.lang.reflect.Type
import java.net.URL

class UrlParser : JsonDeserializer<URL?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): URL? {
        val urlStr: String = json?.asString ?: return null
        return try {
            URL(urlStr)
        } catch (e: Exception) {
            Log.error(e)
            null
        }
    }
}
