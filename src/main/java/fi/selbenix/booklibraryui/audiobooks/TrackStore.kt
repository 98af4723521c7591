/*
 * Holds track and album metadata in memory, writes every change through to the metadata store, and
 * picks which tracks to hand to the offline manager for download, cancel or delete based on each
 * track's state. load must run off the main thread before lookups return anything: it fills both
 * maps, then loads on-disk states for every loaded track. Deleting an album removes only the
 * tracks that belong to no other album. Tracks shared with other albums are rewritten without that
 * album.
 */
package fi.selbenix.booklibraryui.audiobooks

import fi.selbenix.common.Assertions
import fi.selbenix.common.Guid
import fi.selbenix.common.Log
import fi.selbenix.common.rx.CurrentValueObservable
import fi.selbenix.rxjava.Observable

class TrackStore(private val trackStates: TrackStates, private val metadataStore: TrackMetadataStore, private val coverImageStore: CoverImageStore, private val offlineTrackManager: OfflineTrackManager) {
    private var tracks: MutableMap<Guid, Track> = mutableMapOf()
    private var albums: MutableMap<Guid, Album> = mutableMapOf()

    fun load() {
        Assertions.assertNotMainThread()

        val metadata = metadataStore.load()

        tracks = metadata.tracks.toMutableMap()
        albums = metadata.albums.toMutableMap()

        // Gets the freshly loaded metadata so it can tell which covers are unused.
        coverImageStore.removeUnusedCovers(metadata)

        trackStates.loadStates(tracks.map { it.value.guid })
    }

    val trackStateChanged: Observable<Guid> = trackStates.stateChanged

    fun track(guid: Guid): Track? = tracks[guid]

    fun album(guid: Guid): Album? = albums[guid]

    fun allAlbums(): List<Album> = albums.map { it.value}

    fun state(trackGuid: Guid): TrackState = trackStates.state(trackGuid)

    fun progress(tracks: List<Guid>): CurrentValueObservable<DownloadProgress> = progress(this, tracks)

    /**
     * Unknown guids are dropped silently. Only tracks in the None or Failed state are handed over,
     * so queued, downloading or downloaded tracks are not requested again. Returns true when at
     * least one track was handed over. Example: three guids in the states Downloaded, Failed and
     * None pass two tracks and return true.
     */
    fun downloadTracks(id: String, trackGuids: List<Guid>, token: String?): Boolean {
        val tracks = trackGuids.mapNotNull { guid -> tracks[guid] }

        val downloadTracks = tracks.filter { track ->
            val downloadState = state(track.guid)
            downloadState is TrackState.None || downloadState is TrackState.Failed
        }

        if (downloadTracks.isNotEmpty()) {
            offlineTrackManager.download(id, downloadTracks, token)
            return true
        }

        return false
    }

    fun cancelAlbumDownload(albumGuid: Guid) {
        val album = album(albumGuid)
        if (album == null) {
            Log.warn { "No album found with guid: $albumGuid" }
            return
        }

        // Cancels the download under the album guid's string form, then removes the album's queued
        // or downloading tracks through the offline manager.
        offlineTrackManager.cancelDownload(albumGuid.toString())
        cancelTrackDownloads(album.trackGuids)
    }

    fun delete(albumGuid: Guid) {
        // Runs before the in-memory check, so the stored album is deleted even when it is missing
        // from the map.
        metadataStore.deleteAlbum(albumGuid)

        val album = albums.remove(albumGuid)
        if (album == null) {
            Log.warn { "Album not found: $albumGuid" }
            return
        }

        delete(albumGuid, album.trackGuids)
    }

    /**
     * Example: deleting album A from a track in albums A and B keeps the track with album B only.
     * A track in A alone is removed from memory, from offline storage and from the metadata store.
     */
    fun delete(albumGuid: Guid, trackGuids: List<Guid>) {
        val tracksToDelete = mutableListOf<Guid>()
        val tracksToUpdate = mutableListOf<Track>()
        trackGuids.forEach { guid ->
            val track = track(guid)
            if (track == null) {
                Log.warn { "No track found for id: $guid" }
            } else {
                val albumGuids = track.albumGuids - albumGuid
                if (albumGuids.isEmpty()) {
                    tracksToDelete.add(guid)
                } else {
                    tracksToUpdate.add(track.copy(baseAlbumGuids = albumGuids))
                }
            }
        }

        tracksToDelete.forEach { tracks.remove(it) }

        if (tracksToUpdate.isNotEmpty()) {
            updateTracks(tracksToUpdate)
        }

        offlineTrackManager.delete(tracksToDelete)
        metadataStore.deleteTracks(tracksToDelete)
    }

    fun setTracks(tracks: List<Track>): List<Track> {
        val updated = tracks.map { track ->
            val existing = track(track.guid)
            // Example: a stored track in album A that arrives listing only album B is saved with A
            // followed by B. An incoming track that already lists A is stored unchanged.
            if (existing != null && !track.albumGuids.containsAll(existing.albumGuids)) {
                // Retain the album guids the stored track already has.
                return@map track.copy(baseAlbumGuids = existing.albumGuids + track.albumGuids)
            }
            track
        }
        updateTracks(updated)
        return updated
    }

    fun setAlbum(album: Album): Album {
        updateAlbum(album)

        return album
    }

    private fun cancelTrackDownloads(trackGuids: List<Guid>) {
        // Only tracks still queued or downloading are deleted. Downloaded or failed tracks are
        // left alone.
        val tracksToDelete = trackGuids.filter { guid ->
            when (state(guid)) {
                is TrackState.Queued,
                is TrackState.Downloading -> true
                else -> false
            }
        }

        offlineTrackManager.delete(tracksToDelete)
    }

    private fun updateTracks(tracks: List<Track>) {
        tracks.forEach { track ->
            this.tracks[track.guid] = track
        }
        metadataStore.save(tracks)
    }

    private fun updateAlbum(album: Album) {
        albums[album.guid] = album
        metadataStore.save(album)
    }
}
