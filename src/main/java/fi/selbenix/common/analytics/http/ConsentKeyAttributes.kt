/*
 * Gson-mapped pairing of a privacy policy consent key with the attribute names it governs.
 */
package fi.selbenix.common.analytics.http

import com.google.gson.annotations.SerializedName

data class ConsentKeyAttributes(
    @SerializedName("required_privacy_policy_consent_key") val key: String,
    @SerializedName("attributes") val attributes: List<String>
)
