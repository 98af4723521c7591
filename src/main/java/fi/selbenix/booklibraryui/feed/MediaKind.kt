/*
 * Maps media kinds to and from their feed strings; fromString returns BOOK for null, for any
 * unrecognized string and for "book", so it never fails.
 */
package fi.selbenix.booklibraryui.feed

/**
 * Enumerates the different kinds of media a library item can be.
 */
enum class MediaKind {
    BOOK,
    ALBUM,
    PLAYLIST,
    PODCAST;

    fun stringValue(): String {
        return when (this) {
            BOOK -> "book"
            ALBUM -> "album"
            PLAYLIST -> "playlist"
            PODCAST -> "podcast_episode"
        }
    }

    companion object {
        internal fun fromString(kind: String?): MediaKind {
            return when (kind) {
                "album" -> ALBUM
                "playlist" -> PLAYLIST
                "podcast_episode" -> PODCAST
                else -> BOOK
            }
        }
    }
}
