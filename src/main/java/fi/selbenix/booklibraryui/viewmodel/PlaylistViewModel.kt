package fi.selbenix.booklibraryui.viewmodel

import fi.selbenix.booklibraryui.audiobooks.AudiobookPlayer
import fi.selbenix.booklibraryui.feed.AppContentProvider
import fi.selbenix.booklibraryui.imageloading.CoverInfoProvider
import fi.selbenix.booklibraryui.playlists.PlaylistDownloadState
import fi.selbenix.booklibraryui.playlists.PlaylistResponse

public data class PlaylistViewModel(
    val items: List<PlaylistViewModelItem>,
    val state: State,
    val headerOffset: Int,
) {
    /**
     * Taken from the first HEADER item; null if there is none or that item is not a Header
     * instance.
     */
    val title: String?
        get() =
            this.items.find {
                it.type == PlaylistViewModelItem.Type.HEADER
            }?.let { (it as? PlaylistViewModelItem.Header)?.title }

    public sealed class State {
        public abstract val isWaiting: Boolean

        public data class None(override val isWaiting: Boolean) : State()

        public data class Editing(override val isWaiting: Boolean) : State()

        /**
         * Keeps the subtype, None or Editing, and changes only isWaiting.
         */
        public fun copyState(isWaiting: Boolean) =
            when (this) {
                is None -> {
                    this.copy(isWaiting = isWaiting)
                }

                is Editing -> {
                    this.copy(
                        isWaiting = isWaiting,
                    )
                }
            }
    }

    public fun playlistIndexForViewModelIndex(viewModelIndex: Int): Int {
        // Index 0 and below map to -1, meaning no playlist entry. Otherwise headerOffset is
        // subtracted, e.g. index 3 with offset 1 gives playlist index 2.
        if (viewModelIndex < 1) {
            return -1
        }

        return viewModelIndex - headerOffset
    }

    public companion object {
        public fun create(
            playlist: PlaylistResponse,
            contentProvider: AppContentProvider,
            coverInfoProvider: CoverInfoProvider,
            audiobookPlayer: AudiobookPlayer?,
            downloadState: PlaylistDownloadState?,
            state: State,
        ): PlaylistViewModel =
            createViewModel(
                playlist,
                contentProvider,
                coverInfoProvider,
                audiobookPlayer,
                downloadState,
                state,
            )
    }
}
