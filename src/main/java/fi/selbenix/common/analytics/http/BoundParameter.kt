package fi.selbenix.common.analytics.http

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.annotations.JsonAdapter
import fi.selbenix.common.privacypolicy.PrivacyPolicyConsentInterface
import java.lang.reflect.Type

/**
 * A template parameter whose value the configuration binds, e.g. to the user's consent.
 */
@JsonAdapter(BoundParameter.Deserializer::class)
interface BoundParameter {
    fun injectIntoContext(context: MutableMap<String, Any?>, privacyPolicyConsent: PrivacyPolicyConsentInterface)

    /** Reads a "bound_parameters" entry; consent-bound parameters are the only kind. */
    class Deserializer : JsonDeserializer<BoundParameter> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): BoundParameter {
            val jsonObject = json?.takeIf { it.isJsonObject }?.asJsonObject
                ?: throw JsonParseException("Expected a JSON object for BoundParameter, got $json")
            return BoundParameterConsent.fromConfig(jsonObject)
                ?: throw JsonParseException("Unrecognized BoundParameter $json")
        }
    }
}
