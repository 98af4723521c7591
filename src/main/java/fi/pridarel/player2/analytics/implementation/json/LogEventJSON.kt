/*
 * Represents one event from the specification and turns it into request URLs. parse reads the
 * event's target names and its per-target params. For each named target of type "url", toUrls
 * merges that target's params with the event's own and passes them to buildUrl, which fills in
 * placeholder values.
 */
package fi.pridarel.player2.analytics.implementation.json

import fi.pridarel.core.base.utils.helpers.WebUtils
import fi.pridarel.player2.analytics.domain.LogEvent
import fi.pridarel.player2.analytics.domain.LogTarget
import org.json.JSONObject

@Suppress("LiftReturnOrAssignment")
class LogEventJSON(
    val name: String,
    val targets: List<String>,
    val eventSpecificParams: Map<String, Map<String, String>>,
) : LogEvent {

    /**
     * Unknown target names, and targets of any type other than "url", produce no URL. The event's
     * params are put after the target's, so when both have the same key the event value wins.
     */
    override fun toUrls(
        placeholders: Map<String, String>,
        targetMapTable: Map<String, LogTarget>
    ): List<String> {
        val urls = ArrayList<String>()
        targets.forEach { targetName ->
            val target = targetMapTable[targetName]
            val targetSpecificParams = eventSpecificParams[targetName] ?: HashMap()
            if (target != null && target.type == "url") {
                val params = HashMap(target.params)
                params.putAll(targetSpecificParams)
                val url = buildUrl(target.baseUrl, params, placeholders)
                urls.add(url)
            }
        }
        return urls
    }

    override fun toString(): String {
        return "targets=$targets, eventSpecificParams=$eventSpecificParams"
    }

    /**
     * The output is baseUrl followed directly by key=value& for each param in the iteration order
     * of params, ending with a trailing &, so baseUrl must already end where the query starts. For
     * {d: "{duration}"} with placeholders {duration: "1 min"}, the braces are dropped and the
     * placeholder value is passed through WebUtils.encodeUTF8. "{ic}" and "{isc}" without a
     * matching placeholder read internal_class and internal_subclass unencoded. Any other value is
     * written as given, braces included.
     */
    fun buildUrl(
        baseUrl: String,
        params: Map<String, String>,
        placeholders: Map<String, String>
    ): String {
        val sb = StringBuilder()
        sb.append(baseUrl)
        params.keys.forEach { key ->
            var value =
                params[key]?.replace("{", "")?.replace("}", "") // placeHoldersRemoved
            value = if (value != null && placeholders.containsKey(value)) {
                placeholders[value]?.let { WebUtils.encodeUTF8(it) }
            } else {
                when (value) {
                    "ic" -> placeholders["internal_class"]
                    "isc" -> placeholders["internal_subclass"]
                    else -> params[key]
                }
            }
            sb.append(key).append("=").append(value).append("&")
        }
        return sb.toString()
    }


    companion object {
        /**
         * Param values that are not strings, such as numbers, are stored through toString.
         */
        fun parse(jsonObject: JSONObject, name: String): LogEventJSON {
            val targetsArray = jsonObject.getJSONArray("targets")
            val targets = ArrayList<String>()
            val len = targetsArray.length()
            for (i in 0 until len) {
                val targetKey = targetsArray.getString(i)
                targets.add(targetKey)
            }

            val paramsJsonObject = jsonObject.getJSONObject("params")
            val params = HashMap<String, Map<String, String>>()
            val paramsKeys = paramsJsonObject.keys()
            while (paramsKeys.hasNext()) {
                val key = paramsKeys.next()
                val paramJsonObject = paramsJsonObject.getJSONObject(key)
                val paramMap = HashMap<String, String>()
                val paramKeys = paramJsonObject.keys()
                while (paramKeys.hasNext()) {
                    val paramKey = paramKeys.next()
                    val paramValue = paramJsonObject.get(paramKey).toString()
                    paramMap[paramKey] = paramValue.stripEventPrefixes()
                }
                params[key] = paramMap
            }
            return LogEventJSON(
                name, targets, params
            )

        }

    }
}
