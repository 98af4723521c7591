/*
 * Wraps the callback-based onWillOpenBook in a Single, so a playlist goes through the same
 * opening-policy decision as a book and the chosen BookOpeningPolicy comes back as the Single's
 * value.
 */
package fi.selbenix.booklibraryui.extensions

import fi.selbenix.booklibraryui.BookOpening
import fi.selbenix.booklibraryui.BookOpeningPolicy
import fi.selbenix.booklibraryui.feed.MediaKind
import fi.selbenix.booklibraryui.library.Book
import fi.selbenix.booklibraryui.playlists.PlaylistResponse
import fi.selbenix.common.rx.onSuccessIfNotDisposed
import fi.selbenix.rxjava.Single

/**
 * The playlist is passed as a Book that reuses its guid and title, with an empty list, an empty
 * string, two false flags and MediaKind.PLAYLIST.
 */
internal fun BookOpening.onWillOpenPlaylist(playlist: PlaylistResponse, currentPolicy: BookOpeningPolicy) : Single<BookOpeningPolicy> {
    return Single.create { onSuccess ->
        onWillOpenBook(
            Book(
                playlist.guid,
                listOf(),
                playlist.title,
                "",
                false,
                false,
                MediaKind.PLAYLIST
            ),
            currentPolicy
        ) {
            onSuccess.onSuccessIfNotDisposed(it)
        }
    }
}
