/*
 * Builds the model for a picker that adds to a playlist: a localized "new playlist" entry, then
 * one entry per existing playlist with its cover info, plus a state flag. The companion factory
 * does all the assembly from the given playlists, provider and context.
 */
package fi.selbenix.booklibraryui.viewmodel

import android.content.Context
import fi.selbenix.booklibraryui.R
import fi.selbenix.booklibraryui.imageloading.CoverInfo
import fi.selbenix.booklibraryui.imageloading.CoverInfoProvider
import fi.selbenix.booklibraryui.playlists.PlaylistResponse
import fi.selbenix.common.Guid

data class AddToPlaylistViewModel(val items: List<Item>, val state: State) {

    /**
     * Both variants expose title, so a list can label each row without checking its type.
     */
    sealed class Item {
        data class NewPlaylist(override val title: String) : Item()

        data class ExistingPlaylist(
            val guid: Guid,
            val coverInfo: CoverInfo,
            override val title: String
        ) :
            Item()

        abstract val title: String
    }

    /**
     * The factory passes the state through unchanged; nothing here sets or changes it.
     */
    enum class State {
        NONE,
        WAITING
    }

    companion object {
        fun create(
            context: Context,
            playlists: List<PlaylistResponse>,
            coverInfoProvider: CoverInfoProvider,
            state: State
        ): AddToPlaylistViewModel {
            val items = mutableListOf<Item>()

            // The "new playlist" entry always comes first, followed by the existing playlists
            val newPlaylistTitle = context.getString(R.string.booklibraryui_new_playlist)
            items.add(Item.NewPlaylist(newPlaylistTitle))

            // Playlists keep the order given, and an empty list yields only the new-playlist
            // entry.
            for (playlist in playlists) {
                items.add(
                    Item.ExistingPlaylist(
                        playlist.guid,
                        coverInfoProvider.coverInfoForLibraryEntry(playlist),
                        playlist.title
                    )
                )
            }

            return AddToPlaylistViewModel(items, state)
        }
    }
}
