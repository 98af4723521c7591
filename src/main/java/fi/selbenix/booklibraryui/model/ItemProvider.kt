package fi.selbenix.booklibraryui.model

import fi.selbenix.booklibraryui.library.BookLibrary
import fi.selbenix.booklibraryui.library.Item
import fi.selbenix.booklibraryui.playlists.PlaylistStore
import fi.selbenix.common.Optional
import fi.selbenix.common.promise.ProviderSingleWrapper
import fi.selbenix.common.Guid

/**
 * Finds a library item by guid: a book library entry, else a playlist of the playlist store (once
 * the store is set).
 */
internal class ItemProvider(
    private val library: BookLibrary,
    private val playlistStore: ProviderSingleWrapper<Optional<PlaylistStore>>,
) {
    fun item(guid: Guid): Item? =
        library.book(guid) ?: playlistStore.get()?.value?.playlist(guid)
}
