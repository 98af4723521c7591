/*
 * Keeps an in-memory map of playlists keyed by Guid, filled from disk by load() and reconciled
 * with the server by refresh(). Create, edit and delete each call the network first, then the
 * audiobooks gateway, then the disk store, and only then change the map and emit on didUpdate.
 * Refresh, create, edit and delete all start from localPlaylistsLoaded.single, which load() sets
 * once its disk read ends. Their subscriptions are held in disposeBag, which clear() empties along
 * with the cached state.
 */
package fi.selbenix.booklibraryui.playlists

import android.content.Context
import fi.selbenix.booklibraryui.TokenProviderDownload
import fi.selbenix.booklibraryui.audiobooks.Position
import fi.selbenix.common.Guid
import fi.selbenix.common.Log
import fi.selbenix.common.promise.ProviderSingleWrapper
import fi.selbenix.common.rx.onErrorIfNotDisposed
import fi.selbenix.common.rx.onSuccessIfNotDisposed
import fi.selbenix.common.rx.subscribeBy
import fi.selbenix.rxjava.Observable
import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.disposables.CompositeDisposable
import fi.selbenix.rxjava.subjects.PublishSubject
import fi.selbenix.rxjava.subjects.SingleSubject
import java.net.URL

class PlaylistStore(
    private val networking: PlaylistsNetworking,
    private val diskStore: PlaylistsDiskStore,
    private val audiobooksGateway: PlaylistsAudiobooksGateway,
) {

    /**
     * Replaced as a whole by load, refresh and clear, and changed per entry by create, edit and
     * delete.
     */
    private var playlists: MutableMap<Guid, PlaylistResponse> = mutableMapOf()
    private val didUpdateSubject = PublishSubject.create<Unit>()
    val didUpdate: Observable<Unit> get() = didUpdateSubject

    /**
     * Set in doFinally, so it becomes true even when the disk read or verification fails.
     */
    private val localPlaylistsLoaded = ProviderSingleWrapper<Boolean>()

    private val disposeBag = CompositeDisposable()

    fun updatePrefixUrl(prefixUrl: URL) {
        networking.updatePrefixUrl(prefixUrl)
    }

    fun load() {
        // The gateway result is mapped away, so the map read from disk is what gets adopted once
        // verification succeeds.
        val observable = diskStore
            .read()
            .flatMap { playlistsFromDisk ->
                audiobooksGateway
                    .verifyLocalPlaylists(playlistsFromDisk)
                    .map { playlistsFromDisk }
            }
            .doFinally {
                localPlaylistsLoaded.set(true)
            }

        // On error the map keeps its previous contents. This subscription is not added to
        // disposeBag, so clear() does not cancel it.
        observable.subscribeBy(onError = { Log.error(it) }) { playlistsFromDisk ->
            playlists = playlistsFromDisk.toMutableMap()
        }
    }

    fun playlist(guid: Guid): PlaylistResponse? = playlists[guid]
    fun allPlaylists(): List<PlaylistResponse> = playlists.values.toList()

    /**
     * The returned Single reports the outcome, but the chain is subscribed right away, whether or
     * not the caller subscribes.
     */
    fun refresh(forceFullRefresh: Boolean = false): Single<Unit> {
        val subject = SingleSubject.create<Unit>()

        val observable = localPlaylistsLoaded
            .single
            .flatMap { networking.allPlaylists(forceFullRefresh) }
            .flatMap { optionalPlaylistsResponse ->
                val playlistsResponse = optionalPlaylistsResponse.value
                // A non-null value means the server sent changed data, which the gateway checks
                // against the playlists currently cached.
                if (playlistsResponse != null) {
                    // Cache data changed
                    audiobooksGateway
                        .verifyPlaylists(playlistsResponse.playlists, playlists.values.toList())
                        .map { optionalPlaylistsResponse }
                } else {
                    // Cache data unchanged, nothing else needs to be done
                    Single.just(optionalPlaylistsResponse)
                }
            }
            .flatMap { optionalPlaylistsResponse ->
                val playlistsResponse = optionalPlaylistsResponse.value
                if (playlistsResponse == null) {
                    // Unchanged data keeps the current map, so the removal step below finds no
                    // removed ids.
                    Single.just(playlists)
                } else {
                    // The saved map becomes newPlaylists for the removal step.
                    diskStore.save(playlistsResponse)
                }
            }
            .flatMap { newPlaylists ->
                val removedIds = playlists.keys - newPlaylists.keys

                // For example, with {A, B} cached and {B, C} from the server, removedIds is {A},
                // and A is deleted from disk before the map is replaced.
                if (removedIds.isNotEmpty()) {
                    val deleteCalls = removedIds.map { diskStore.delete(it) }
                    // Emits newPlaylists only after every delete call has succeeded; any failure
                    // fails the whole refresh.
                    Single.zip(deleteCalls) { newPlaylists }
                } else {
                    Single.just(newPlaylists)
                }
            }

        disposeBag.add(
            observable.subscribeBy(
                onError = { t ->
                    Log.error(t)
                    subject.onError(t)
                }
            ) { newPlaylists ->
                playlists = newPlaylists.toMutableMap()
                // Fires on every successful refresh, including when the server reported no change.
                didUpdateSubject.onNext(Unit)
                subject.onSuccess(Unit)
            }
        )

        return subject
    }

    /**
     * Runs the chain only when the returned Single is subscribed. The disposable goes into
     * disposeBag rather than to the emitter, so disposing the returned Single does not stop the
     * server, gateway and disk steps.
     */
    fun createPlaylist(edit: PlaylistEdit): Single<PlaylistResponse> = Single.create<PlaylistResponse> { emitter ->
        val disposable = localPlaylistsLoaded
            .single
            .flatMap { networking.createPlaylist(edit) }
            .flatMap { playlist -> audiobooksGateway.createPlaylist(playlist).map { playlist } }
            .flatMap { playlist -> diskStore.save(playlist) }
            .map { playlist ->
                playlists[playlist.guid] = playlist
                // The entry is keyed by the guid in the server response, not by anything in the
                // edit.
                didUpdateSubject.onNext(Unit)
                playlist
            }
            .subscribeBy(
                onError = emitter::onErrorIfNotDisposed,
                onSuccess = emitter::onSuccessIfNotDisposed,
            )
        disposeBag.add(disposable)
    }

    /**
     * Follows the same order as createPlaylist, but the server call goes through
     * editPlaylistWithRetry.
     */
    fun editPlaylist(playlistId: Guid, edit: PlaylistEdit): Single<PlaylistResponse> = Single.create<PlaylistResponse> { emitter ->
        val disposable = localPlaylistsLoaded
            .single
            .flatMap { editPlaylistWithRetry(playlistId, edit) }
            .flatMap { playlist -> audiobooksGateway.editPlaylist(playlist).map { playlist } }
            .flatMap { playlist -> diskStore.save(playlist) }
            .map { playlist ->
                playlists[playlist.guid] = playlist
                didUpdateSubject.onNext(Unit)
                playlist
            }
            .subscribeBy(
                onError = emitter::onErrorIfNotDisposed,
                onSuccess = emitter::onSuccessIfNotDisposed,
            )
        disposeBag.add(disposable)
    }

    /**
     * Removes the playlist from the server, the gateway and the disk, in that order; the map and
     * didUpdate change only if all three succeed.
     */
    fun deletePlaylist(playlistId: Guid): Single<Unit> = Single.create<Unit> { emitter ->
        val disposable = localPlaylistsLoaded
            .single
            .flatMap { networking.deletePlaylist(playlistId) }
            .flatMap { audiobooksGateway.deletePlaylist(playlistId) }
            .flatMap { diskStore.delete(playlistId) }
            .map { playlists.remove(playlistId) }
            .map { didUpdateSubject.onNext(Unit) }
            .subscribeBy(
                onError = emitter::onErrorIfNotDisposed,
                onSuccess = emitter::onSuccessIfNotDisposed,
            )
        disposeBag.add(disposable)
    }

    /**
     * The gateway is given the keys before the map is reset below, and its subscription stays
     * outside disposeBag, so the clear() below does not cancel it.
     */
    fun clear() {
        audiobooksGateway
            .deletePlaylists(playlists.keys.toList())
            .subscribeBy {
                Log.debug { "Playlist audiobooks deleted" }
            }
        playlists = mutableMapOf()
        // Disposes pending refresh and mutation chains so they cannot write into the emptied map
        // afterwards.
        disposeBag.clear()
        diskStore.clear()
        networking.clearEtag()
        didUpdateSubject.onNext(Unit)
    }

    /**
     * An id not in the map yields OpeningFailure without calling the gateway.
     */
    fun openPlaylist(context: Context, playlistId: Guid, playIfNotPlaying: Boolean, position: Position? = null): Single<PlaylistOpeningPolicy> =
        playlist(playlistId)?.let { playlist ->
            audiobooksGateway.openPlaylist(context, playlist, playIfNotPlaying, position)
        } ?: Single.just(PlaylistOpeningPolicy.OpeningFailure)

    fun existingPlayer(playlistId: Guid) = audiobooksGateway.existingPlayer(playlistId)

    fun downloadState(playlistId: Guid) = audiobooksGateway.downloadState(playlistId)

    fun audiobookEvents(playlistId: Guid) = audiobooksGateway.audiobookEvents(playlistId)

    fun download(playlistId: Guid, token: String?) = audiobooksGateway.download(playlistId, token)

    // On an HTTP 400 the playlists are refreshed once and the edit is retried with the latest revision,
    // or the playlist is created if it no longer exists.
    private fun editPlaylistWithRetry(playlistId: Guid, edit: PlaylistEdit, allowRetry: Boolean = true): Single<PlaylistResponse> = Single.create<PlaylistResponse> { emitter ->
        networking
            .editPlaylist(playlistId, edit)
            .subscribeBy(
                onError = { error ->
                    if (allowRetry && error is TokenProviderDownload.UnknownException && error.httpStatusCode == 400) {
                        // The full refresh replaces the map, so the lookup below sees the server's
                        // current state.
                        refresh(forceFullRefresh = true)
                            .subscribeBy(
                                onError = emitter::onErrorIfNotDisposed,
                            ) {
                                val playlist = playlists[playlistId]
                                if (playlist != null) {
                                    // Only previousRevision is replaced; every other field of the
                                    // edit stays as the caller gave it.
                                    val retryEdit = edit.copy(previousRevision = playlist.revision)
                                    // allowRetry is false, so a second 400 is passed to the
                                    // emitter instead of refreshing again.
                                    editPlaylistWithRetry(
                                        playlistId = playlistId,
                                        edit = retryEdit,
                                        allowRetry = false
                                    ).subscribeBy(
                                        onError = emitter::onErrorIfNotDisposed,
                                        onSuccess = emitter::onSuccessIfNotDisposed,
                                    )
                                } else {
                                    // Uses the caller's edit with its original revision. The
                                    // result still passes through the gateway edit and disk save
                                    // steps of editPlaylist.
                                    createPlaylist(edit)
                                        .subscribeBy(
                                            onError = emitter::onErrorIfNotDisposed,
                                            onSuccess = emitter::onSuccessIfNotDisposed,
                                        )
                                }
                            }
                    } else {
                        // Errors other than a first HTTP 400 are passed on unchanged.
                        emitter.onErrorIfNotDisposed(error)
                    }
                },
                onSuccess = emitter::onSuccessIfNotDisposed,
            )
    }

}
