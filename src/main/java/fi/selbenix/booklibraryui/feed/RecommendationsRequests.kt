/*
 * Carries a recommendations request as one raw body string.
 */
package fi.selbenix.booklibraryui.feed

data class RecommendationsRequests(
    val body: String
)
