/*
 * Connects position events from the readers to the sync store and gives callers commands and
 * queries. Epub and audio events from the event bridge are converted to sync positions and sent as
 * update commands. The public action methods each send one command. The query methods read the
 * store's current state synchronously. onDestroy stops the event subscriptions and then shuts down
 * the bridge.
 */
package fi.selbenix.booklibraryui.position

import fi.selbenix.booklibraryui.books.PositionMarker
import fi.selbenix.common.reducerstore.ReducerStore
import fi.selbenix.common.rx.disposeIn
import fi.selbenix.common.rx.subscribeBy
import fi.selbenix.rxjava.Observable
import fi.selbenix.rxjava.disposables.CompositeDisposable
import java.net.URL
import java.util.UUID

class PositionSyncService(
    private val eventBridge: PositionEventBridge,
    private val store: ReducerStore<PositionSyncState, PositionSyncCommand>,
    val updateUrl: (URL) -> Unit,
) {

    /**
     * Holds both event subscriptions made in init so onDestroy can dispose them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Emits only the new state from each store value.
     */
    val stateObservable: Observable<PositionSyncState> = store
        .valueObservable
        .map { it.new }

    init {
        // Events whose guid has no uuid are skipped, because positions are keyed by content id.
        eventBridge.epubObservable.subscribeBy(
            onNext = { bookEpubPosition ->
                val contentId = bookEpubPosition.guid.uuid
                if (contentId != null) {
                    val position = EpubPosition.fromPositionMarker(bookEpubPosition.position)
                    store.send(UpdateWithEpubPosition(contentId, position))
                }
            }
        ).disposeIn(disposables)

        eventBridge.audioObservable.subscribeBy(
            onNext = { bookAudioPosition ->
                val contentId = bookAudioPosition.guid.uuid
                if (contentId != null) {
                    val position = AudioPosition.fromPosition(bookAudioPosition.position)
                    store.send(UpdateWithAudioPosition(contentId, position))
                }
            }
        ).disposeIn(disposables)
    }

    fun onDestroy() {
        // Subscriptions are disposed before the bridge is destroyed, so no event reaches the store
        // afterwards.
        disposables.dispose()
        eventBridge.onDestroy()
    }

    fun start() {
        // Starts the registration chain. Until it supplies the keys, uploads and reads are logged
        // and skipped.
        store.send(RegisterUser)
    }

    fun refresh() {
        store.send(ReadFromServer)
    }

    fun uploadPositions() {
        store.send(UploadPositions)
    }

    fun clearUserState() {
        store.send(ClearUserState)
    }

    fun latestAudioPositionOnOtherDevice(contentId: UUID): fi.selbenix.booklibraryui.audiobooks.Position? {
        // Answers from a snapshot of the current state, so a server read still in flight is not
        // reflected.
        return store.currentValue.latestAudioPositionOnOtherDevice(contentId)
    }

    fun latestAudioPositionOnThisDevice(contentId: UUID): fi.selbenix.booklibraryui.audiobooks.Position? {
        return store.currentValue.latestAudioPositionOnThisDevice(contentId)
    }

    fun latestReadingPositionOnOtherDevice(contentId: UUID): PositionMarker? {
        return store.currentValue.latestReadingPositionOnOtherDevice(contentId)
    }

    fun latestReadingPositionOnThisDevice(contentId: UUID): PositionMarker? {
        return store.currentValue.latestReadingPositionOnThisDevice(contentId)
    }
}
