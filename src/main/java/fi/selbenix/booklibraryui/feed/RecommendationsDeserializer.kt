package fi.selbenix.booklibraryui.feed

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Keeps the feed's recommendations request object as its JSON text, the body the recommendations
 * back-end is sent.
 */
class RecommendationsDeserializer : JsonDeserializer<RecommendationsRequests> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): RecommendationsRequests = RecommendationsRequests(json.toString())
}
