/*
 * Server position snapshot, paired with an etag that may be null.
 */
package fi.selbenix.booklibraryui.position

data class ServerState(
    val contentPositions: ContentPositions,
    val etag: String?
)
