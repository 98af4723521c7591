/*
 * Wraps one playlist's download in the store. It reads the playlist's current download state,
 * toggles the download after fetching a token, and republishes the playlist's audiobook events as
 * two coarse events. The constructor subscribes to the store's event stream for that playlist.
 * That subscription stays open until dispose is called.
 */
package fi.selbenix.booklibraryui.playlists

import fi.selbenix.booklibraryui.Provider
import fi.selbenix.booklibraryui.audiobooks.Audiobook
import fi.selbenix.common.Guid
import fi.selbenix.common.extensions.token
import fi.selbenix.common.rx.subscribeBy
import fi.selbenix.common.shared.TokenProvider
import fi.selbenix.rxjava.Observable
import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.disposables.Disposable
import fi.selbenix.rxjava.subjects.PublishSubject

class PlaylistDownloadManager(
    private val playlistStore: PlaylistStore,
    private val playlistId: Guid,
) {
    sealed class Event {
        object DownloadStateChanged : Event()
        object DownloadError : Event()
    }
    private val eventPublisher = PublishSubject.create<Event>()
    val events: Observable<Event> = eventPublisher

    private var eventDisposable: Disposable?
    private val tokenProvider = Provider.tokenProvider

    val downloadState: PlaylistDownloadState?
        get() = playlistStore.downloadState(playlistId)

    init {
        // If the store returns no event stream for this playlist, nothing is subscribed and events
        // never emits.
        eventDisposable = playlistStore.audiobookEvents(playlistId)?.let { events ->
            events.subscribeBy { event ->
                handleEvent(event)
            }
        }
    }

    fun dispose() {
        eventDisposable?.dispose()
    }

    /**
     * Asks the token provider for a token tied to this playlist's UUID, then passes its value to
     * the store, whose result becomes the emitted outcome.
     */
    fun toggleDownload(): Single<DownloadStartResult> = tokenProvider
        .token(TokenProvider.RequestReason.NoToken(playlistId.uuid), TokenProvider.TokenRequestTrigger.PLAYLISTS)
        .map { token ->
            playlistStore.download(playlistId, token.value)
        }

    private fun handleEvent(event: Audiobook.Event) {
        when (event) {
            Audiobook.Event.DiskStateChanged,
            Audiobook.Event.LoadingStateChanged,
            Audiobook.Event.LoadingStopped,
            Audiobook.Event.LoadingSucceeded,
            Audiobook.Event.PresentationStateChanged -> {
                // All of these state and loading changes collapse into one signal, so listeners
                // only learn that they should re-read downloadState.
                eventPublisher.onNext(Event.DownloadStateChanged)
            }
            is Audiobook.Event.LoadingFailed -> {
                eventPublisher.onNext(Event.DownloadError)
            }
            else -> Unit
        }
    }
}
