/*
 * Turns DownloadManager callbacks into OfflineTrackEvent values on the shared publisher, keyed by
 * the track GUID parsed from each download request id. While a download is in the downloading
 * state, a 500 ms interval on the given scheduler republishes its byte progress. trackedDownloads
 * holds that subscription per GUID. The stopped, completed, failed, removing and restarting states
 * and onDownloadRemoved each dispose it.
 */
package fi.selbenix.booklibraryui.audiobooks

import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import fi.selbenix.common.Guid
import fi.selbenix.common.Log
import fi.selbenix.rxjava.Observable
import fi.selbenix.rxjava.Scheduler
import fi.selbenix.rxjava.disposables.Disposable
import fi.selbenix.rxjava.subjects.PublishSubject
import java.util.concurrent.TimeUnit

internal class DownloadListener constructor(private val offlineTrackEventsPublisher: PublishSubject<OfflineTrackEvent>,
                                                   private val scheduler: Scheduler): DownloadManager.Listener {
    
    /**
     * Per-GUID pair of the Download the timer was started for and the timer's subscription; an
     * entry exists only while progress updates run.
     */
    private val trackedDownloads = mutableMapOf<Guid, Pair<Download, Disposable>>()

    override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
        
        val guid = Guid.newGuid(download.request.id)

        // Downloads whose request id does not parse as a GUID produce no events and start no
        // timers.
        if (guid == null) {
            return
        }

        Log.verbose { "id: $guid, state: ${download.state}, bytes downloaded: ${download.bytesDownloaded}" }
        
        when (download.state) {
            // Queued publishes an event but leaves any running timer untouched.
            Download.STATE_QUEUED -> {
                offlineTrackEventsPublisher.onNext(OfflineTrackEvent.Queued(guid))
            }

            Download.STATE_DOWNLOADING -> {
                startProgressUpdates(guid, download)
            }

            Download.STATE_STOPPED -> {
                stopProgressUpdates(guid)
            }

            Download.STATE_COMPLETED -> {
                stopProgressUpdates(guid)
                offlineTrackEventsPublisher.onNext(OfflineTrackEvent.Downloaded(guid))
            }

            Download.STATE_FAILED -> {
                stopProgressUpdates(guid)
                // A missing exception is replaced so that DownloadFailed always carries one.
                val exception = finalException ?: Exception("Failed with no exception")
                Log.error { "Failed: $exception" }
                offlineTrackEventsPublisher.onNext(OfflineTrackEvent.DownloadFailed(
                        guid, 
                        exception
                ))
            }

            Download.STATE_REMOVING, Download.STATE_RESTARTING -> {
                stopProgressUpdates(guid)
            }
        } 

    }

    private fun publishDownloadProgress(trackGuid: Guid, download: Download) {
        offlineTrackEventsPublisher.onNext(OfflineTrackEvent.Progress(
                trackGuid, 
                download.bytesDownloaded, 
                download.contentLength
        ))
    }

    private fun startProgressUpdates(trackGuid: Guid, download: Download) {

        // Publishes once right away so progress shows before the first 500 ms tick.
        publishDownloadProgress(trackGuid, download)
        
        val activeDownload = trackedDownloads.get(trackGuid)
        // If the tracked Download equals this one, its timer keeps running. If it differs, or
        // nothing is tracked, any old timer is disposed and a new one is started that reads this
        // download object.
        if (activeDownload?.first != download) {
            activeDownload?.second?.dispose()
            trackedDownloads.put(trackGuid, Pair(
                download,
                Observable.interval(500, TimeUnit.MILLISECONDS, scheduler)
                    .subscribe { _ -> publishDownloadProgress(trackGuid, download) }
            ))
        }
    }

    private fun stopProgressUpdates(trackGuid: Guid) {
        // remove returns null for an untracked GUID, so a second call has no effect.
        val activeDownload = trackedDownloads.remove(trackGuid)
        activeDownload?.second?.dispose()
    }

    override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {

        val guid = Guid.newGuid(download.request.id)

        if (guid == null) {
            return
        }

        Log.debug { "Download removed: $guid" }

        stopProgressUpdates(guid)
        // Timers are stopped before Deleted is published, so no Progress event for this GUID
        // follows from this listener's timer.
        offlineTrackEventsPublisher.onNext(OfflineTrackEvent.Deleted(guid))
    }
}
