/*
 * Describes one destination that events are sent to, built from a JSON object by parse.
 * JSONSpecification stores these by key, and LogEventJSON.toUrls merges their params with the
 * event's own params.
 */
package fi.pridarel.player2.analytics.domain

import fi.pridarel.player2.analytics.implementation.json.stripEventPrefixes
import org.json.JSONObject

class LogTarget(val type: String, val baseUrl: String, val params: Map<String, String>) {

    override fun toString(): String {
        return "type=$type, baseUrl=$baseUrl, eventSpecificParams=$params"
    }

    companion object {

        /**
         * parse throws JSONException if type, base_url or params is missing or has the wrong JSON
         * type. Every param value is passed through stripEventPrefixes before it is stored.
         */
        @Suppress("LiftReturnOrAssignment")
        fun parse(jsonObject: JSONObject): LogTarget {
            val type = jsonObject.getString("type")
            val baseUrl = jsonObject.getString("base_url")
            val params = jsonObject.getJSONObject("params")
            val paramMap = HashMap<String, String>()
            val paramKeys = params.keys()
            while (paramKeys.hasNext()) {
                val key = paramKeys.next()
                val mapping = params.getString(key)
                paramMap[key] = mapping.stripEventPrefixes()
            }
            return LogTarget(type, baseUrl, paramMap)
        }
    }
}
