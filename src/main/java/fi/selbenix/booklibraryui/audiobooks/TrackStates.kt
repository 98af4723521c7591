/*
 * Keeps an in-memory state for each track guid and publishes the guid of every track whose state
 * an offline download event changes. Events from the observable given at construction overwrite
 * the stored state and emit on stateChanged. loadStates makes a one-time pass over the download
 * index; it only marks completed downloads and emits nothing. A track with no entry reads as None.
 */
package fi.selbenix.booklibraryui.audiobooks

import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadIndex

import fi.selbenix.common.Assertions
import fi.selbenix.common.Guid
import fi.selbenix.common.Log
import fi.selbenix.common.rx.subscribeBy
import fi.selbenix.rxjava.Observable
import fi.selbenix.rxjava.subjects.PublishSubject

class TrackStates(private val downloadIndex: DownloadIndex, private val offlineTrackEventsObservable: Observable<OfflineTrackEvent>) {
    private val trackStates: MutableMap<Guid, TrackState> = mutableMapOf()
    private val stateChangedSubject = PublishSubject.create<Guid>()
    /**
     * Set on the first loadStates call and never cleared in this class, so every later call
     * returns before scanning.
     */
    private var isLoadingStates = false

    val stateChanged: Observable<Guid> = stateChangedSubject

    init {
        offlineTrackEventsObservable.subscribeBy { event ->
            when (event) {
                is OfflineTrackEvent.Queued -> setState(event.trackGuid, TrackState.Queued)
                is OfflineTrackEvent.Progress -> {
                    val trackState = TrackState.Downloading(downloadedBytes = event.downloadedBytes, contentLength = event.contentLength)
                    setState(event.trackGuid, trackState)
                }
                is OfflineTrackEvent.Downloaded -> setState(event.trackGuid, TrackState.Downloaded)
                is OfflineTrackEvent.DownloadFailed -> setState(event.trackGuid, TrackState.Failed(event.error))
                is OfflineTrackEvent.Deleted -> setState(event.trackGuid, TrackState.None)
            }
        }
    }

    fun loadStates(trackGuids: List<Guid>) {
        Assertions.assertNotMainThread()
        Log.debug { "Loading on-disk states for ${trackGuids.count()} tracks" }

        if (isLoadingStates) return

        isLoadingStates = true

        trackGuids.forEach { guid ->
            val download = downloadIndex.getDownload(guid.toString())
            if (download?.state == Download.STATE_COMPLETED) {
                trackStates[guid] = TrackState.Downloaded
            }
        }
    }

    /**
     * Returns None for guids that no event or scan has recorded.
     */
    fun state(trackGuid: Guid): TrackState = trackStates[trackGuid] ?: TrackState.None

    private fun setState(trackGuid: Guid, newState: TrackState) {
        trackStates[trackGuid] = newState
        stateChangedSubject.onNext(trackGuid)
    }
}
