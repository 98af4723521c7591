/*
 * Turns audiobook tracks into DownloadManager downloads and reports their state as
 * OfflineTrackEvent values. download resolves each track's URL, fetching protected URLs for DASH
 * assets and a license for DRM assets, then queues the URL; failures are published as
 * DownloadFailed. Pending fetches are kept per download id and track guid so cancelDownload can
 * dispose them.
 */
package fi.selbenix.booklibraryui.audiobooks

import android.net.Uri
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadRequest
import fi.selbenix.common.Guid
import fi.selbenix.common.rx.subscribeBy
import fi.selbenix.rxjava.Observable
import fi.selbenix.rxjava.Scheduler
import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.disposables.Disposable
import fi.selbenix.rxjava.subjects.PublishSubject
import java.net.URL

class OfflineTrackManager(
    private val downloadManager: DownloadManager,
    private val protectedUrlFetch: ProtectedUrlFetch,
    private val offlineLicenseStore: OfflineLicenseStore,
    scheduler: Scheduler,
) {
    internal val offlineTrackEventsPublisher: PublishSubject<OfflineTrackEvent> = PublishSubject.create()
    val offlineTrackEvents: Observable<OfflineTrackEvent> = offlineTrackEventsPublisher.observeOn(scheduler)
    /**
     * Outer key is the id given to download, inner key the track guid; an id is dropped once its
     * inner map is empty.
     */
    private val downloadDisposables = mutableMapOf<String, MutableMap<Guid, Disposable>>()

    init {
        downloadManager.addListener(DownloadListener(offlineTrackEventsPublisher, scheduler))
    }

    fun download(id: String, tracks: List<Track>, token: String?) {
        if (tracks.isEmpty()) return
        // Every track is announced as Queued before any URL or license work starts.
        tracks.forEach { offlineTrackEventsPublisher.onNext(OfflineTrackEvent.Queued(it.guid)) }

        val trackDisposables = tracks.map { track ->
            val getUrl: Single<List<URL>> = when (track.audioAsset.audioFormat) {
                AudioFormat.MP3 -> Single.just(listOf(track.audioAsset.url))
                AudioFormat.DASH -> protectedUrlFetch.protectedUrls(listOf(track.audioAsset.url), token)
            }

            val disposable = getUrl.flatMap { result ->
                val url = result[0]
                if (track.audioAsset.hasDrm) {
                    offlineLicenseStore.downloadLicense(track, url, token).map { url }
                } else {
                    Single.just(url)
                }
            }
                .doFinally { downloadDisposables[id]?.remove(track.guid); checkDisposables(id) }
                .subscribeBy(
                    onError = { throwable -> offlineTrackEventsPublisher.onNext(OfflineTrackEvent.DownloadFailed(track.guid, throwable)) },
                    onSuccess = { url -> downloadManager.addDownload(DownloadRequest.Builder(track.guid.toString(), Uri.parse(url.toString())).build()); downloadManager.resumeDownloads() },
                )
            track.guid to disposable
        }.toMap().toMutableMap()

        downloadDisposables[id] = trackDisposables
    }

    fun cancelDownload(id: String) {
        // Only the pending URL and license fetches are disposed; downloads already handed to the
        // DownloadManager stay.
        downloadDisposables[id]?.values?.forEach { it.dispose() }
        checkDisposables(id)
    }

    fun delete(trackGuids: List<Guid>) {
        trackGuids.forEach {
            downloadManager.removeDownload(it.toString())
            offlineLicenseStore.removeLicense(it)
            offlineTrackEventsPublisher.onNext(OfflineTrackEvent.Deleted(it))
        }
    }

    private fun checkDisposables(id: String) {
        // The id is removed only when its map is missing or empty.
        downloadDisposables[id].takeIf { it.isNullOrEmpty() }?.also { downloadDisposables.remove(id) }
    }
}
