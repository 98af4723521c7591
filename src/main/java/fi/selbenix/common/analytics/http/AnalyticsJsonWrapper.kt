/*
 * Lets a value print as JSON text wherever Mustache calls toString on it, so a template
 * placeholder emits a JSON literal. Lambdas pass through unwrapped, and a null value prints as the
 * text null.
 */
package fi.selbenix.common.analytics.http

import com.google.gson.Gson
import com.samskivert.mustache.Mustache

class AnalyticsJsonWrapper(private val obj: Any?) {

    private val gson = Gson()

    override fun toString(): String {
        return toJson(obj).toString()
    }

    private fun toJson(obj: Any?): Any? {
        if (obj == null) {
            return null
        }
        var ret = obj

        if (obj !is Mustache.Lambda) {
            ret = if (obj is String) {
                val jsonMustacheString = gson.toJson(obj)
                // Gson escapes the string and quotes it, then both outer quotes are cut so the
                // template supplies its own: a"b becomes a\"b.
                jsonMustacheString.removeSuffix("\"").removePrefix("\"")
            } else if (obj.javaClass.isPrimitive) {
                obj
            } else {
                gson.toJson(obj)
            }
        }

        return ret
    }

}
