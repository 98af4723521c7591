/*
 * Handles the Singles.all result in refreshUserState. It receives the resolved slots in the order
 * ratings, read-books list, playlists, then refreshes the remote reading list and each service
 * that is present.
 */
package fi.selbenix.booklibraryui

import fi.selbenix.booklibraryui.library.BookLibrary
import fi.selbenix.booklibraryui.playlists.PlaylistStore
import fi.selbenix.booklibraryui.ratings.RatingsProvider
import fi.selbenix.booklibraryui.readbookslist.ReadBooksListStore
import fi.selbenix.common.Optional


import nl.komponents.kovenant.ui.successUi

internal class RefreshUserStateCallback(private val library: BookLibrary) :
    Function1<Array<out Any?>, Unit> {

    override operator fun invoke(it: Array<out Any?>) {
        @Suppress("UNCHECKED_CAST")
        val ratings =
            it[0] as Optional<RatingsProvider>
        @Suppress("UNCHECKED_CAST")
        val readingList = it[1] as Optional<ReadBooksListStore>
        @Suppress("UNCHECKED_CAST")
        val playlists =
            it[2] as Optional<PlaylistStore>

        BookLibraryController.readingListController.refreshRemoteReadingList()
        readingList.value?.refresh()
        playlists.value?.refresh()
        // RefreshUserStateListener is called only after the ratings refresh succeeds, on the UI
        // thread. Without a ratings provider it is never called.
        ratings.value?.refresh()?.successUi(
            RefreshUserStateListener(
                library
            )
        )
    }
}
