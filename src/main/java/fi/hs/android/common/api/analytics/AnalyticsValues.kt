/*
 * Builds analytics strings for open actions from a host and an optional page.
 */
package fi.hs.android.common.api.analytics

object AnalyticsValues {

    object Action {

        fun getOpenAction(host: String?, page: String?): String {
            return StringBuilder("open: ").apply {
                append(host)
                // A page that is null or empty is left out, so ("a", null) gives "open: a", while
                // ("a", "b") gives "open: a - b".
                if (page.isNullOrEmpty().not()) {
                    append(" - ").apply {
                        append(page)
                    }
                }
            }.toString()
        }
    }
}
