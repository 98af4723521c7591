/*
 * Renders a Mustache request body template against an event context, after adding three helper
 * lambdas to that context. In JSON mode the context is wrapped in JsonificatorContext, so each
 * variable prints as a JSON literal and a missing one prints null. Otherwise values print as plain
 * text and missing ones print nothing. No HTML escaping is applied in either mode.
 */
package fi.selbenix.common.analytics.http

import com.samskivert.mustache.Escapers
import com.samskivert.mustache.Mustache
import fi.selbenix.common.Helpers
import fi.selbenix.common.Log
import java.util.HashMap

object HttpEventMustacheBodyRenderer {

    fun renderTemplate(
        templateString: String?,
        eventContext: HashMap<String, Any?>?,
        asJson: Boolean = false
    ): String? {
        // A missing input gives null, and so does any exception thrown while compiling or
        // rendering, which is logged first.
        if (eventContext == null || templateString == null) {
            return null
        }
        return try {
            var bind: Any = eventContext

            /**
             * Render using Mustache Lambda -- available to templates as {{ #sha256 }}, {{ #firstNonNull }}, {{ #jsonArray }}
             */
            eventContext["sha256"] = Mustache.Lambda { fragment, out ->
                if (fragment != null && out != null) {
                    // The section is rendered first, so the hash covers the substituted text, not
                    // the raw template.
                    val text = fragment.execute()
                    out.write(Helpers.sha256Hash(text))
                }
            }

            eventContext["firstNonNull"] = Mustache.Lambda { fragment, out ->
                if (fragment != null && out != null) {
                    val s = fragment.execute()
                    // Example: a section that renders null||abc||def writes abc, and null||null
                    // writes null, so in JSON mode this picks the first variable that is present.
                    val first = s.split("||")
                        .firstOrNull {
                            it != "null"
                        }
                    out.write(first ?: "null")
                }
            }

            eventContext["jsonArray"] = Mustache.Lambda { fragment, out ->
                if (fragment != null && out != null) {
                    val s = fragment.execute()
                    // Turns an absent value into an empty JSON array, whether it rendered as null
                    // in JSON mode or as empty text otherwise.
                    if (s == "null" || s == "") {
                        out.write("[]")
                    } else {
                        out.write(s)
                    }
                }
            }

            // Mustache prints this for variables that are missing or null.
            var default = ""

            if (asJson) {
                default = "null"
                // The lambdas were stored in eventContext before wrapping, and wrapValue returns
                // them unchanged, so sections still work in JSON mode.
                bind = JsonificatorContext(eventContext)
            }

            Mustache.compiler()
                .withEscaper(Escapers.NONE)
                .defaultValue(default)
                .compile(templateString)
                .execute(bind)
        } catch (e: Exception) {
            Log.error(e)
            null
        }
    }
}
