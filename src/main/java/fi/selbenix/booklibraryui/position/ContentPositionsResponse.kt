/*
 * Pairs fetched content positions with the response etag, which may be null.
 */
package fi.selbenix.booklibraryui.position

internal data class ContentPositionsResponse (
    val contentPositions: ContentPositions,
    val etag: String?
)
