/*
 * Keeps the library's audiobooks in step with playlists, and opens, inspects and downloads those
 * audiobooks. The verify, create, edit and delete operations each start from the library's
 * loading-completed Single, so their work waits until audiobooks are loaded. verifyPlaylists
 * compares each playlist's track guids with its audiobook and splits the work into create, edit
 * and delete Singles, zipped into one Unit result. Create and edit fetch track metadata over the
 * network, map it back onto the playlist's track order and write it to the audiobook. Opening
 * reuses a player already bound to the playlist; otherwise it asks the optional book-opening hook
 * for a policy, with a fallback based on network availability.
 */
package fi.selbenix.booklibraryui.playlists

import android.content.Context
import fi.selbenix.booklibraryui.BookOpening
import fi.selbenix.booklibraryui.BookOpeningPolicy
import fi.selbenix.booklibraryui.LastAccessedStore
import fi.selbenix.booklibraryui.audiobooks.Audiobook
import fi.selbenix.booklibraryui.audiobooks.AudiobookLibrary
import fi.selbenix.booklibraryui.audiobooks.AudiobookPlayer
import fi.selbenix.booklibraryui.audiobooks.ItemMetadata
import fi.selbenix.booklibraryui.audiobooks.Position
import fi.selbenix.booklibraryui.extensions.onWillOpenPlaylist
import fi.selbenix.booklibraryui.feed.AudioItem
import fi.selbenix.booklibraryui.imageloading.CoverInfoProvider
import fi.selbenix.common.Guid
import fi.selbenix.common.networking.NetworkStateProvider
import fi.selbenix.rxjava.Observable
import fi.selbenix.rxjava.Single

/**
 * bookOpening may be null, in which case every opening that reaches the policy check is allowed,
 * whatever the network state.
 */
class PlaylistsAudiobooksGateway(
    private val audiobookLibrary: AudiobookLibrary,
    private val trackMetadataNetworking: TrackMetadataNetworking,
    private val coverInfoProvider: CoverInfoProvider,
    private val lastAccessedStore: LastAccessedStore,
    private val bookOpening: BookOpening?,
    private val networkStateProvider: NetworkStateProvider,
) {
    /**
     * Shared gate: each create, edit and delete chain maps or flatMaps from this Single, so the
     * library is only queried or changed after loading completes.
     */
    private val audiobooksLoaded: Single<Unit> = audiobookLibrary.audiobookLoadingCompleted

    /**
     * Only the map values are passed and no disk list is given, so this can create and edit
     * audiobooks but never deletes any; the map keys are ignored.
     */
    fun verifyLocalPlaylists(playlists: Map<Guid, PlaylistResponse>): Single<Unit> {
        return audiobooksLoaded
            .flatMap { verifyPlaylists(playlists.values.toList()) }
            .map { }
    }

    /**
     * For every [PlaylistResponse] given, verify that
     * 1. A corresponding audiobook is created.
     * 2. The audiobook reflects the [PlaylistResponse] list of tracks.
     * 3. Audiobooks of playlists on disk whose ids are not found in the playlists given are deleted.
     *
     * @param playlists A list of playlists in memory.
     *
     * @param playlistsOnDisk A list of playlists written on disk.
     */
    fun verifyPlaylists(
        playlists: List<PlaylistResponse>,
        playlistsOnDisk: List<PlaylistResponse> = emptyList(),
    ): Single<Unit> {
        return audiobooksLoaded.flatMap {
            val audiobooksToEdit = mutableListOf<Pair<PlaylistResponse, Audiobook>>()
            val audiobooksToCreate = mutableListOf<PlaylistResponse>()
            val memoryIds = playlists.map { it.guid }
            val diskIds = playlistsOnDisk.map { it.guid }
            // Only disk ids missing from memory are removed. Example: memory [A, B], disk [B, C]
            // gives [C]; with the default empty disk list nothing is removed.
            val audiobooksToRemove = diskIds.filter { id -> !memoryIds.contains(id) }

            playlists.forEach { momentaryPlaylist ->
                val audiobook = audiobookLibrary.audiobook(momentaryPlaylist.guid)
                if (audiobook != null) {
                    val audiobookTrackGuids = audiobook.tracks.map { it.guid }
                    val playlistTrackGuids = momentaryPlaylist.tracks

                    // List equality depends on order and repeats: audiobook tracks [t1, t2]
                    // against playlist tracks [t2, t1] still counts as a change and triggers an
                    // edit.
                    if (audiobookTrackGuids != playlistTrackGuids) {
                        audiobooksToEdit.add(Pair(momentaryPlaylist, audiobook))
                    }
                } else {
                    // No audiobook exists yet for this guid, so one is created from the playlist.
                    audiobooksToCreate.add(momentaryPlaylist)
                }
            }

            // Runs the create, edit and delete batches together; each batch returns Unit at once
            // when empty.
            Single.zip(
                createPlaylists(audiobooksToCreate),
                editPlaylists(audiobooksToEdit),
                deletePlaylists(audiobooksToRemove)
            ) { _, _, _ ->
            }
        }
    }

    fun createPlaylist(playlist: PlaylistResponse): Single<Audiobook> {
        return audiobooksLoaded
            .map {
                // Duplicated track guids are filtered out before fetching track metadata.
                playlist.tracks.distinct()
            }
            .flatMap {
                // Only distinct guids are requested. Example: tracks [a, b, a] fetch [a, b], and
                // the item metadata built afterwards still holds three entries a, b, a.
                trackMetadataNetworking.trackMetadata(it)
            }
            .map { audioItems ->
                val itemMetadata = playlistItemMetadataFromAudioItems(playlist, audioItems)
                // Throwing inside map is how this chain reports that the library refused to create
                // the audiobook.
                val audiobook = audiobookLibrary.createAudiobook(playlist.guid)
                    ?: throw Exception("Could not create audiobook for playlist")

                // A null authorOrArtist is stored as an empty string; the cover URL comes from the
                // playlist's library-entry cover info.
                val didCreateMetadata = audiobook.createMetadata(
                    itemMetadata,
                    playlist.revision,
                    playlist.title,
                    playlist.authorOrArtist ?: "",
                    coverInfoProvider.coverInfoForLibraryEntry(playlist).url,
                    true
                )

                // createMetadata reports failure by returning false, which is turned into the same
                // exception as a failed creation.
                if (!didCreateMetadata) {
                    throw Exception("Could not create audiobook for playlist")
                }
                audiobook
            }
    }

    /**
     * Works as create-or-update: it falls back to createPlaylist when no audiobook exists, and the
     * resulting Audiobook is discarded by the trailing map.
     */
    fun editPlaylist(playlist: PlaylistResponse): Single<Unit> {
        return audiobooksLoaded
            .flatMap {
                val audiobook = audiobookLibrary.audiobook(playlist.guid)
                if (audiobook != null) {
                    editPlaylist(playlist, audiobook)
                } else {
                    createPlaylist(playlist)
                }
            }.map { }
    }

    fun deletePlaylist(playlistId: Guid): Single<Unit> {
        return audiobooksLoaded
            .map {
                // Deletes by id without first checking that an audiobook exists for it.
                audiobookLibrary.deleteAudiobook(playlistId)
            }
    }

    fun deletePlaylists(
        playlistIds: List<Guid>
    ): Single<Unit> {
        // An empty list returns Unit directly, so callers always get a value without zipping zero
        // Singles.
        return if (playlistIds.isNotEmpty()) {
            Single.zip(playlistIds.map { deletePlaylist(it) }) {}
        } else {
            Single.just(Unit)
        }
    }

    fun openPlaylist(context: Context, playlist: PlaylistResponse, playIfNotPlaying: Boolean, position: Position?): Single<PlaylistOpeningPolicy> {
        val playlistGuid = playlist.guid
        // These two early returns happen before the last-access date is recorded, so a failed
        // lookup leaves that date unchanged.
        val audiobook = audiobookLibrary.audiobook(playlistGuid) ?: return Single.just(PlaylistOpeningPolicy.OpeningFailure)
        val intent = audiobook.intentForPlayerActivity(context, position) ?: return Single.just(PlaylistOpeningPolicy.OpeningFailure)

        // Recorded before the policy check, so the date is also set when the policy later denies
        // opening.
        lastAccessedStore.setLastAccessDate(playlistGuid)

        val player = existingPlayer(playlistGuid)
        // A player already bound to this playlist skips the policy check and opens the player
        // screen directly.
        if (player?.guid == playlistGuid) {
            // A given position takes priority; otherwise playback is only toggled when paused and
            // playIfNotPlaying is set, so a playing player is never paused here.
            if (position != null) {
                player.prepareForPlaybackAtPosition(position, true)
            } else if (!player.isPlaying && playIfNotPlaying) {
                player.togglePlay()
            }

            context.startActivity(intent)
            return Single.just(PlaylistOpeningPolicy.Success)
        }
        // No matching player: only ALLOW starts the activity; every other policy is wrapped in
        // PolicyFailure and nothing is opened.
        return bookOpening(playlist)
            .map { policy ->
                when (policy) {
                    BookOpeningPolicy.ALLOW -> {
                        context.startActivity(intent)
                        PlaylistOpeningPolicy.Success
                    }
                    else -> PlaylistOpeningPolicy.PolicyFailure(policy)
                }
            }
    }

    /**
     * Returns null both when there is no audiobook for the id and when the library has no player
     * for it, so no new player is created here.
     */
    fun existingPlayer(playlistId: Guid): AudiobookPlayer? {
        val audiobook = audiobookLibrary.audiobook(playlistId) ?: return null

        return if (audiobookLibrary.hasAudiobookPlayer(audiobook)) {
           audiobookLibrary.audiobookPlayer(audiobook)
        } else {
            null
        }
    }

    fun downloadState(playlistId: Guid): PlaylistDownloadState? {
        // Snapshot of both states at call time; null when the playlist has no audiobook.
        return audiobookLibrary.audiobook(playlistId)?.let { PlaylistDownloadState(it.diskState, it.loadingState) }
    }

    fun audiobookEvents(playlistId: Guid): Observable<Audiobook.Event>? {
        return audiobookLibrary.audiobook(playlistId)?.events
    }

    /**
     * Acts as a toggle for partial downloads: a non-null loadingState means loading is active, so
     * the call stops it; otherwise it continues. A DOWNLOADED audiobook is left as it is.
     */
    fun download(playlistId: Guid, token: String?): DownloadStartResult {
        val audiobook = audiobookLibrary.audiobook(playlistId)
            ?: return DownloadStartResult.AudiobookNotFoundError

        return when (val diskState = audiobook.diskState) {
            Audiobook.DiskState.CREATED,
            Audiobook.DiskState.UNDOWNLOADED -> {
                audiobook.startDownload(token)
                DownloadStartResult.Started
            }
            Audiobook.DiskState.PARTIALLY_DOWNLOADED -> {
                if (audiobook.loadingState == null) {
                    audiobook.continueDownload(token)
                    DownloadStartResult.Started
                } else {
                    audiobook.stopLoading(false)
                    DownloadStartResult.Stopped
                }
            }
            Audiobook.DiskState.DOWNLOADED -> { DownloadStartResult.Downloaded }
        }
    }

    /**
     * Each playlist gets its own createPlaylist call, each doing its own metadata fetch.
     */
    private fun createPlaylists(playlists: List<PlaylistResponse>): Single<Unit> {
        return audiobooksLoaded.flatMap {
            if (playlists.isNotEmpty()) {
                Single.zip(playlists.map { playlistMetadata ->
                    createPlaylist(playlistMetadata)
                }) { }
            } else {
                Single.just(Unit)
            }
        }
    }

    private fun editPlaylists(playlistAudiobookPairs: List<Pair<PlaylistResponse, Audiobook>>): Single<Unit> {
        return audiobooksLoaded
            .flatMap {
                if (playlistAudiobookPairs.isNotEmpty()) {
                    Single.zip(playlistAudiobookPairs.map { (playlistResponse, audiobook) ->
                        editPlaylist(playlistResponse, audiobook)
                    }) { }
                } else {
                    Single.just(Unit)
                }
            }
    }

    /**
     * Output follows playlist.tracks, repeats included. first throws NoSuchElementException if a
     * guid is missing from audioItems, and the !! throws if an item has no audioAsset.
     */
    private fun playlistItemMetadataFromAudioItems(playlist: PlaylistResponse, audioItems: List<AudioItem>): List<ItemMetadata> {
        return playlist.tracks.map { trackGuid ->

            val audioItem = audioItems.first { it.guid == trackGuid }
            val coverUrl = coverInfoProvider.coverInfoForTrack(trackGuid).url
            val audioAsset = audioItem.audioAsset!!
            ItemMetadata(audioItem.title, audioItem.artist, audioItem.guid, coverUrl, audioAsset)
        }
    }

    /**
     * Same fetch-and-map steps as createPlaylist, but writes through updateMetadata to the given
     * audiobook; a false result becomes an exception.
     */
    private fun editPlaylist(playlistResponse: PlaylistResponse, audiobook: Audiobook): Single<Unit> {
        return audiobooksLoaded
            .map {
                // Duplicated track guids are filtered out before fetching track metadata.
                playlistResponse.tracks.distinct()
            }
            .flatMap {
                trackMetadataNetworking.trackMetadata(it)
            }.map { audioItems ->
                val itemMetadata = playlistItemMetadataFromAudioItems(playlistResponse, audioItems)
                val didUpdateMetadata = audiobook.updateMetadata(
                    itemMetadata,
                    playlistResponse.revision,
                    playlistResponse.title,
                    playlistResponse.authorOrArtist ?: "",
                    coverInfoProvider.coverInfoForLibraryEntry(playlistResponse).url,
                    true
                )

                if (!didUpdateMetadata) {
                    throw Exception("Could not update audiobook for playlist")
                }
            }.map { }
    }

    private fun bookOpening(
        playlistResponse: PlaylistResponse
    ): Single<BookOpeningPolicy> {
        // Offered to the hook as its default: allow when online, deny with NETWORK_ERROR when
        // offline.
        val fallbackPolicy = if (networkStateProvider.isInternetConnectionAvailable) {
            BookOpeningPolicy.ALLOW
        } else {
            BookOpeningPolicy.deny(BookOpeningPolicy.DenialReason.NETWORK_ERROR)
        }

        // Without a hook the fallback is skipped and opening is allowed even offline.
        return bookOpening?.onWillOpenPlaylist(playlistResponse, fallbackPolicy)
            ?: Single.just(BookOpeningPolicy.ALLOW)
    }
}
