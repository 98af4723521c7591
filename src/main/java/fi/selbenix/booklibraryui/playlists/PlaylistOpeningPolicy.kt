package fi.selbenix.booklibraryui.playlists

import fi.selbenix.booklibraryui.BookOpeningPolicy

/**
 * Only PolicyFailure carries the book policy that blocked opening.
 */
sealed class PlaylistOpeningPolicy {
    object Success : PlaylistOpeningPolicy()
    object OpeningFailure : PlaylistOpeningPolicy()
    /**
     * The [bookOpeningPolicy] that prevents from opening a playlist track.
     */
    data class PolicyFailure(val bookOpeningPolicy: BookOpeningPolicy) : PlaylistOpeningPolicy()
}
