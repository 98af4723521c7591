/*
 * Models a playlist screen as a list whose first item is a header, followed by one item per
 * resolvable track. createViewModel builds the header's download state from the playlist's loading
 * or disk state. It resolves each track through the content provider and marks the one the player
 * is currently playing. State carries the editing mode and a waiting flag, and headerOffset
 * converts list positions back to playlist positions.
 */
package fi.selbenix.booklibraryui.viewmodel

import fi.selbenix.booklibraryui.audiobooks.AudiobookPlayer
import fi.selbenix.booklibraryui.feed.AppContentProvider
import fi.selbenix.booklibraryui.imageloading.CoverInfoProvider
import fi.selbenix.booklibraryui.playlists.PlaylistDownloadState
import fi.selbenix.booklibraryui.playlists.PlaylistResponse
import fi.selbenix.booklibraryui.audiobooks.Audiobook

public data class PlaylistViewModel(
    val items: List<PlaylistViewModelItem>,
    val state: State,
    val headerOffset: Int,
) {
    /**
     * Null when no HEADER-typed item exists or when that item is not a Header instance.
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
         * Keeps the current variant, None or Editing, and changes only the waiting flag.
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
        // Position 0 is the header. With headerOffset 1, list position 3 maps to playlist index 2.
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

internal fun createViewModel(
    playlist: PlaylistResponse,
    contentProvider: AppContentProvider,
    coverInfoProvider: CoverInfoProvider,
    audiobookPlayer: AudiobookPlayer?,
    downloadState: PlaylistDownloadState?,
    state: PlaylistViewModel.State,
): PlaylistViewModel {
    // The header is always added first, which is why headerOffset is 1 below.
    val items = mutableListOf<PlaylistViewModelItem>()
    items.add(
        PlaylistViewModelItem.Header(
            playlist.title,
            coverInfoProvider.coverInfoForLibraryEntry(playlist),
            downloadState =
                when {
                    // An active loading state takes priority over disk state. For example, 25 of
                    // 200 bytes gives 12.5, which toInt truncates to 12.
                    downloadState?.loadingState != null -> {
                        val loadingState = downloadState.loadingState
                        // Progress as a percentage of the expected total size
                        DownloadState.Downloading(
                            (
                                loadingState.totalBytesDownloaded.toDouble() /
                                    loadingState.totalExpectedByteLength.toDouble() * 100
                            ).toInt(),
                        )
                    }
                    // Reached only when there is no loading state. A null downloadState falls
                    // through to NotDownloaded.
                    downloadState?.diskState == Audiobook.DiskState.DOWNLOADED -> {
                        DownloadState.Downloaded
                    }
                    else -> {
                        DownloadState.NotDownloaded
                    }
                },
            playlistHasContent = playlist.tracks.isNotEmpty(),
        ),
    )

    // -1 means no track matches, used when there is no player or no current entry.
    val currentTrackIndex =
        if (audiobookPlayer !== null) {
            audiobookPlayer.currentTocEntryIndex ?: -1
        } else {
            -1
        }

    items.addAll(
        playlist.tracks.mapIndexedNotNull { index, guid ->
            val albumTrack = contentProvider.albumTrack(guid)
            // Tracks the provider cannot resolve are skipped, but index stays the playlist
            // position, so Track indexes can have gaps.
            albumTrack?.let {
                PlaylistViewModelItem.Track(
                    albumTrack.audioItem.title,
                    albumTrack.audioItem.artist,
                    coverInfo = coverInfoProvider.coverInfoForTrack(guid),
                    guid,
                    albumTrack.albumGuid,
                    index,
                    isPlaying = (index == currentTrackIndex && audiobookPlayer?.guid == playlist.guid && audiobookPlayer.isPlaying),
                )
            }
        },
    )
    return PlaylistViewModel(items, state, headerOffset = 1)
}
