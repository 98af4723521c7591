/*
 * Runs issue downloads one at a time through the shared IssueDownloader. The active download sits
 * in downloadingIssues and waiting ones in a first-in, first-out queue. downloadIssue either
 * returns the existing live Download for an issue or builds a new one whose callbacks report
 * failures to the caller's listener. Failure, missing entitlements and cancel all run
 * cleanDownload, and the ProgressChangeHandler is also handed cleanDownload as its callback.
 * cleanDownload unregisters the progress receiver, drops the entry and starts the next queued
 * download.
 */
package fi.selbenix.editions.internal.catalog

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import fi.selbenix.common.Log
import fi.selbenix.common.interfaces.Cancelable
import fi.selbenix.editions.internal.service.IssueDownloader

import java.util.UUID

internal class IssueDownloadCoordinator(context: Context) {
    private val issueDownloader = IssueDownloader.INSTANCE
    private val downloadingIssues = mutableMapOf<UUID, Download>()
    private val broadcastManager = LocalBroadcastManager.getInstance(context)

    fun downloadIssue(issueID: UUID, listener: DownloadProgressListener): Cancelable {

        // A hit returns the same Cancelable, so a repeated request does not start a second
        // transfer or register a second receiver.
        var download = downloadingIssues[issueID] ?: queue.find { it.uuid == issueID }
        // if issue has been canceled continue downloading ie new download is started
        if (download != null && !download.isCanceled) return download

        val handler = ProgressChangeHandler(issueID, listener, { cleanDownload(issueID) })

        val downloadCallbacks = object : IssueDownloader.DownloadCallbacks {
            // Once the issue is ready, the later finish callback neither reports a failure nor
            // cleans up.
            var onIssueReadyReceived = false

            override fun onIssueReady(uuid: UUID, openIntent: Intent?) {
                Log.debug { "uuid: $uuid" }
                onIssueReadyReceived = true
            }

            override fun onDownloadProcessFinished(uuid: UUID, cancelled: Boolean, error: Throwable?) {
                Log.debug { "uuid: $uuid, cancelled: $cancelled, error: $error" }
                if (onIssueReadyReceived || cancelled) return
                // The handler's shared notifiedError flag keeps the listener from getting more
                // than one failure report for this download.
                if (!handler.notifiedError) {
                    handler.notifiedError = true
                    listener.editionDidFailDownload(uuid, Exception(error ?: Exception("Download didn't finished")))
                }
                cleanDownload(uuid)
            }

            override fun onIssueDownloadFailedWithNoEntitlements(uuid: UUID) {
                Log.debug { "uuid: $uuid" }
                listener.editionDidFailDownloadWithNoEntitlements(uuid)
                cleanDownload(uuid)
            }
        }

        // If A is downloading and B is requested, B is queued here and starts only when
        // cleanDownload for A calls continueDownloads.
        val willStartDownload = downloadingIssues.isNotEmpty() || queue.isNotEmpty()
        // Cancel asks the downloader to stop and then cleans up, which also advances the queue.
        download = Download(issueID, downloadCallbacks, handler) {
            issueDownloader.cancelDownload(issueID, false)
            cleanDownload(issueID)
        }

        if (willStartDownload) {
            // queue download
            queue.add(download)
        } else {
            startDownload(download)
        }

        // After a direct start this is a no-op. It only acts when the queue holds entries while
        // nothing is active.
        if (downloadingIssues.isEmpty()) {
            continueDownloads()
        }

        return download
    }

    private fun startDownload(download: Download) {
        broadcastManager.registerReceiver(download.progressChangeHandler, ProgressChangeHandler.progressFilter)

        downloadingIssues[download.uuid] = download
        issueDownloader.download(download.uuid, download.downloadCallbacks)
    }

    private val queue = mutableListOf<Download>()

    private fun continueDownloads() {
        // Enforces a single active download: it returns while one runs or when the queue is empty,
        // and otherwise starts the oldest queued entry.
        if (downloadingIssues.isNotEmpty()) return

        val nextDownload = queue.firstOrNull() ?: return

        queue.remove(nextDownload)

        startDownload(nextDownload)
    }

    /**
     * Handles active ids, queued ids and unknown ids alike, and always ends by trying to start the
     * next queued download.
     */
    internal fun cleanDownload(issueId: UUID) {
        val download = downloadingIssues[issueId]
        if (download != null) {
            broadcastManager.unregisterReceiver(download.progressChangeHandler)
            downloadingIssues.remove(issueId)
        }

        queue.find { it.uuid == issueId }?.also {
            broadcastManager.unregisterReceiver(it.progressChangeHandler)
            queue.remove(it)
        }

        continueDownloads()
    }

    /**
     * Handle returned to callers. cancel sets isCanceled before running the cancel function, so a
     * later downloadIssue for the same issue builds a fresh Download instead of returning this
     * one.
     */
    class Download(val uuid: UUID, val downloadCallbacks: IssueDownloader.DownloadCallbacks, val progressChangeHandler: ProgressChangeHandler, private val cancelFunction: () -> Unit) : Cancelable {
        override var isCanceled: Boolean = false
            private set
        override fun cancel() {
            isCanceled = true
            cancelFunction()
        }
    }

    interface DownloadProgressListener {
        fun editionDidDownload(editionId: UUID)
        fun editionWillStartDownload(editionId: UUID)
        fun editionDownloadProgress(editionId: UUID,
                                    progress: Float,
                                    downloadedBytes: Long,
                                    expectedTotalBytes: Long,
                                    isBeingPreparedForPresentation: Boolean)

        fun editionDidFailDownloadWithNoEntitlements(editionId: UUID)
        fun editionDidFailDownload(editionId: UUID, exception: Exception?)
    }
}
