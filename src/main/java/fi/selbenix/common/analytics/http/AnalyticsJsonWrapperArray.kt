package fi.selbenix.common.analytics.http

import com.google.gson.Gson

/**
 * Renders a list into a JSON template as a complete JSON array.
 */
class AnalyticsJsonWrapperArray(private val obj: Iterable<*>) {
    override fun toString(): String {
        return Gson().toJson(obj)
    }
}
