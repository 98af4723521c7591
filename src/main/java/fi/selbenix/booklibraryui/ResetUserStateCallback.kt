/*
 * Handles the Singles.all result in resetUserState. It receives the resolved ratings, read-books
 * list and playlist slots in that order, clears the reading list and each present service's user
 * data, then notifies library listeners so views show the emptied state.
 */
package fi.selbenix.booklibraryui

import fi.selbenix.booklibraryui.library.BookLibrary
import fi.selbenix.booklibraryui.playlists.PlaylistStore
import fi.selbenix.booklibraryui.ratings.RatingsProvider
import fi.selbenix.booklibraryui.readbookslist.ReadBooksListStore
import fi.selbenix.common.Optional


internal class ResetUserStateCallback(private val library: BookLibrary) :
    Function1<Array<out Any?>, Unit> {
    override operator fun invoke(it: Array<out Any?>) {
        @Suppress("UNCHECKED_CAST")
        val optRatings = it[0] as Optional<RatingsProvider>

        @Suppress("UNCHECKED_CAST")
        val optReadingList = it[1] as Optional<ReadBooksListStore>

        @Suppress("UNCHECKED_CAST")
        val optPlaylists = it[2] as Optional<PlaylistStore>

        BookLibraryController.readingListController.clear()
        optRatings.value?.clearUserRatings()
        optReadingList.value?.clear()
        optPlaylists.value?.clear()
        BookLibraryHolder.notifyListenersOnLibraryUpdated(library)
    }
}
