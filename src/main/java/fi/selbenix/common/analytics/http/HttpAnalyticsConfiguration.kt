/*
 * Holds the analytics setup as Gson reads it: bound template parameters, events grouped by name,
 * and the attributes that each need a consent key. The lookups return empty lists when the consent
 * section is missing.
 */
package fi.selbenix.common.analytics.http

import com.google.gson.annotations.SerializedName
import java.util.HashMap

class HttpAnalyticsConfiguration {
    @SerializedName("bound_parameters")
    var boundParameters: Array<BoundParameter>? = null

    @SerializedName("attributes_requiring_privacy_policy_consent_keys")
    var attributesRequiringPrivacyPolicyConsentKeys: Array<ConsentKeyAttributes>? = null

    var events: HashMap<String, Array<HttpAnalyticsEvent>>? = null

    fun getConsentKeys(): List<String> {
        return attributesRequiringPrivacyPolicyConsentKeys?.map {
            it.key
        } ?: listOf()
    }

    /**
     * Rebuilt on every call; if two entries share a key, toMap keeps the attributes of the later
     * one.
     */
    private fun getConsentKeysMap(): Map<String, List<String>> {
        return attributesRequiringPrivacyPolicyConsentKeys?.map {
            Pair(it.key, it.attributes)
        }?.toMap() ?: mapOf()
    }

    fun attributesForConsentKey(key: String): List<String> {
        return getConsentKeysMap().getOrElse(key) { listOf() }
    }
}
