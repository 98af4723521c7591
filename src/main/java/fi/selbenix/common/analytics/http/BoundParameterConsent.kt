/*
 * Puts one of two configured JSON values into a template context under a fixed parameter name,
 * depending on whether privacy policy consent has been given for a key. fromConfig builds the
 * binding from a JSON config object, and injectIntoContext applies it to a context at render time.
 */
package fi.selbenix.common.analytics.http

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import fi.selbenix.common.privacypolicy.PrivacyPolicyConsentInterface

class BoundParameterConsent(val name: String, val consentKey: String, val valueIfConsent: JsonElement, val valueIfNoConsent: JsonElement) : BoundParameter {

    override fun injectIntoContext(context: MutableMap<String, Any?>, privacyPolicyConsent: PrivacyPolicyConsentInterface) {

        // The context map is changed in place, and any existing entry with the same name is
        // overwritten.
        if (privacyPolicyConsent.hasPrivacyConsentForKey(consentKey)) {
            context[name] = valueIfConsent
        } else {
            context[name] = valueIfNoConsent
        }
    }

    companion object {

        /**
         * Expects {"parameter": name, "value": {"consent_key", "if_consent_given",
         * "if_consent_not_given"}} and returns null if any of these is absent; a present field of
         * the wrong JSON type makes Gson's asString or asJsonObject throw.
         */
        fun fromConfig(jsonObject: JsonObject): BoundParameterConsent? {
            val parameter = jsonObject["parameter"]?.asString ?: return null
            val value = jsonObject["value"]?.asJsonObject ?: return null
            val consentKey = value["consent_key"]?.asString ?: return null
            val valueIfConsent = value["if_consent_given"] ?: return null
            val valueIfNoConsent = value["if_consent_not_given"] ?: return null

            return BoundParameterConsent(parameter, consentKey, valueIfConsent, valueIfNoConsent)
        }

    }
}
