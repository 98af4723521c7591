/*
 * Maps library entries to CoverInfo. Books and podcast episodes carry their own cover fields.
 * Playlists and tracks are resolved through the app content provider, from track to album and from
 * album to item metadata, and that item's cover is used.
 */
package fi.selbenix.booklibraryui.imageloading

import fi.selbenix.booklibraryui.feed.AppContentProvider
import fi.selbenix.booklibraryui.feed.PodcastEpisode
import fi.selbenix.booklibraryui.library.Metadata
import fi.selbenix.booklibraryui.metadata.BookMetadata
import fi.selbenix.booklibraryui.playlists.PlaylistResponse
import fi.selbenix.common.Guid
import fi.selbenix.common.promise.ProviderSingleWrapper

class CoverInfoProvider(private val appContentProvider: ProviderSingleWrapper<AppContentProvider>) {
    fun coverInfoForLibraryEntry(metadata: Metadata, coverSideLengthIfUnknown: Int? = null): CoverInfo {
        return when (metadata) {
            is BookMetadata -> {
                CoverInfo(
                    url = metadata.coverUrl,
                    width = metadata.coverWidth,
                    height = metadata.coverHeight,
                    fallbackDrawable = FALLBACK_DEFAULT,
                )
            }

            is PodcastEpisode -> {
                CoverInfo(
                    url = metadata.coverUrl,
                    width = metadata.coverWidth.fallbackIfZeroOrNegative(coverSideLengthIfUnknown),
                    height = metadata.coverHeight.fallbackIfZeroOrNegative(coverSideLengthIfUnknown),
                    fallbackDrawable = FALLBACK_DEFAULT,
                )
            }

            is PlaylistResponse -> {
                // A playlist shows its first track's album cover; a playlist with no tracks gets
                // the 256x256 playlist placeholder.
                val firstTrackGuid = metadata.tracks.firstOrNull() ?: return CoverInfo.emptyPlaylist
                coverInfoForTrack(firstTrackGuid)
            }

            else -> {
                // Any other metadata type yields the 0x0 default placeholder.
                CoverInfo.empty
            }
        }
    }

    fun coverInfoForTrack(trackGuid: Guid): CoverInfo {
        // Each lookup may return null. An unavailable provider, a guid with no album track or an
        // album with no metadata all fall back to emptyPlaylist.
        val appContentProvider = appContentProvider.get() ?: return CoverInfo.emptyPlaylist
        val album = appContentProvider.albumTrack(trackGuid) ?: return CoverInfo.emptyPlaylist
        val metadata = appContentProvider.itemMetadata(album.albumGuid) ?: return CoverInfo.emptyPlaylist

        return CoverInfo(
            url = metadata.coverUrl,
            width = metadata.coverWidth,
            height = metadata.coverHeight,
            fallbackDrawable = FALLBACK_PLAYLIST,
        )
    }
}
