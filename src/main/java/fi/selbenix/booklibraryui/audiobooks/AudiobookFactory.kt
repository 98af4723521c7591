/*
 * Builds Audiobook objects that all share one track store and one cover image store. An audiobook
 * can be created from a guid alone with no tracks or album. It can also be built from tracks and
 * an album, and then it loads its saved state right away.
 */
package fi.selbenix.booklibraryui.audiobooks

import fi.selbenix.common.Guid
import fi.selbenix.common.Log

class AudiobookFactory(
    private val trackStore: TrackStore,
    private val coverImageStore: CoverImageStore,
) {
    fun newAudiobook(guid: Guid): Audiobook = Audiobook(guid, null, null, trackStore, coverImageStore)

    fun audiobookFromTracks(
        tracks: List<Track>,
        album: Album,
    ): Audiobook? {
        // An empty track list yields null rather than an audiobook.
        if (tracks.isEmpty()) {
            Log.warn { "No tracks given." }
            return null
        }
        return Audiobook(album.guid, tracks, album, trackStore, coverImageStore).apply {
            loadState()
        }
    }
}
