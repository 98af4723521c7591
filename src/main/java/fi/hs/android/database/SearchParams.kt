/*
 * Bundles a query string with start and count integers for a search request.
 */
package fi.hs.android.database

data class SearchParams(
    val query: String,
    val start: Int,
    val count: Int
) {
}
