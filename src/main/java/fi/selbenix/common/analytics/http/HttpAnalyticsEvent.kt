/*
 * Describes one HTTP request to send for an analytics event, read from configuration by Gson. It
 * holds the target URL, method, headers, one of three body sources and an optional consent key the
 * request needs. getOutputMode tells the sender how to build the body.
 */
package fi.selbenix.common.analytics.http

import com.google.gson.annotations.SerializedName
import java.util.HashMap

@Suppress("UNUSED")
open class HttpAnalyticsEvent {
    open val url: String? = null
    open val method: String? = null

    @SerializedName("body_parameters")
    open val bodyParameters: HashMap<String, String>? = null

    @SerializedName("body_json")
    open val bodyJson: String? = null
    open val body: String? = null
    open val headers: HashMap<String, String>? = null

    @SerializedName("required_privacy_policy_consent_key")
    open val requiredPrivacyPolicyConsentKey: String? = null

    /**
     * Precedence is body, then bodyJson, then bodyParameters, and an event with none of them still
     * reports TEXT. For example, an event that has both bodyJson and bodyParameters yields JSON.
     */
    open fun getOutputMode(): OutputMode {
        return if (body != null) {
            OutputMode.TEXT
        } else if (bodyJson != null) {
            OutputMode.JSON
        } else if (bodyParameters != null) {
            OutputMode.FORM
        } else {
            OutputMode.TEXT
        }
    }

    /**
     * Leaves out body, bodyJson and the consent key.
     */
    override fun toString(): String {
        return "HttpAnalyticsEvent{" +
                "bodyParameters=" + bodyParameters +
                ", method='" + method + '\'' +
                ", url='" + url + '\'' +
                ", headers=" + headers +
                '}'
    }

    enum class OutputMode {
        TEXT, JSON, FORM
    }

}
