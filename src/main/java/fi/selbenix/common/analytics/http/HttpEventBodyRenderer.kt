package fi.selbenix.common.analytics.http

import android.net.Uri
import java.util.HashMap

object HttpEventBodyRenderer {
    /**
     * Renders the body for the event's output mode: the text template, the JSON template with
     * JSON-encoded values, or the form parameters (each value a template) URL-encoded. Returns
     * null when there is no body or it can't be rendered.
     */
    @JvmStatic
    fun renderEventBody(httpEvent: HttpAnalyticsEvent, context: HashMap<String, Any?>?): ByteArray? {
        val renderer = HttpEventMustacheBodyRenderer
        val body = when (httpEvent.getOutputMode()) {
            HttpAnalyticsEvent.OutputMode.TEXT -> renderer.renderTemplate(httpEvent.body, context)
            HttpAnalyticsEvent.OutputMode.JSON -> renderer.renderTemplate(httpEvent.bodyJson, context, true)
            HttpAnalyticsEvent.OutputMode.FORM -> httpEvent.bodyParameters?.let { parameters ->
                val builder = Uri.Builder()
                parameters.forEach { (name, template) ->
                    builder.appendQueryParameter(name, renderer.renderTemplate(template, context) ?: "")
                }
                builder.build().encodedQuery ?: ""
            }
        }
        return body?.toByteArray(Charsets.UTF_8)
    }
}
