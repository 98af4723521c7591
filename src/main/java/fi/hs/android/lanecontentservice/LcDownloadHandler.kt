/*
 * Tracks issue downloads in one process-wide map, keyed by issue id and shared by every handler
 * instance. startDownload either marks a running download to be opened later or builds a new
 * downloader whose listener holder includes this handler, records it and starts it, keeping the
 * service in the foreground. As a listener, the handler removes the entry when a download succeeds
 * or fails, calls the finished callback, and leaves the foreground once no download and no opener
 * is active. The operators at the end let the map be indexed with Issue objects.
 */
package fi.hs.android.lanecontentservice

import android.app.Service
import android.content.Context

import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.issue.IssueStatusService
import fi.hs.android.common.api.model.Issue
import fi.hs.android.lanecontentservice.listener.LcAnalyticsSender
import fi.hs.android.lanecontentservice.listener.LcDownloadNotificationHandler
import fi.hs.android.lanecontentservice.listener.LcDownloaderListener
import fi.hs.android.lanecontentservice.listener.LcDownloaderListenerHolder
import fi.hs.android.lanecontentservice.listener.LcFinalizer
import fi.hs.android.lanecontentservice.listener.LcStatusUpdater
import fi.hs.android.lanecontentservice.open.LcOpenerHolder
import fi.hs.android.lanecontentservice.open.LcOpenerManager

import info.ljungqvist.yaol.mutableObservable

import java.io.Closeable

import mu.KotlinLogging

/**
 * Handles Issue Downloads by keeping
 * references to downloading Issue(s)
 */
class LcDownloadHandler(
    private val context: Context,
    private val analytics: Analytics,
    private val service: Service?,
    private val statusService: IssueStatusService,
    private val downloaderFactory: LcDownloaderFactory,
    private val openerHolder: LcOpenerHolder,
    private val notificationHandler: LcDownloadNotificationHandler,
    private val statusUpdater: LcStatusUpdater,
    private val finished: () -> Unit,
) : LcDownloaderListener, Closeable {

    companion object {
        /**
         * Lives in the companion, so all handlers share it; each add or remove assigns a new
         * immutable map, which is what lets activeObservable see the change.
         */
        private val activeDownloadsObservable = mutableObservable(emptyMap<String, LcDownloader>())
        private var activeDownloads by activeDownloadsObservable
        /**
         * One recorded download gives true, an empty map gives false; isDone reads this through
         * isActive.
         */
        val activeObservable = activeDownloadsObservable.map { it.isNotEmpty() }
        val isActive by activeObservable
    }

    /**
     * Returns true only when a new download was started, and false when the issue id is already in
     * the map. The foreground notification is only posted when a service was given.
     */
    internal fun startDownload(issue: Issue, openIssue: Boolean): Boolean {
        val id: String = issue.id
        val opener = openerHolder.getOpener(issue)
        val downloader = activeDownloads[issue]
        return if (downloader != null) {
            logger.debug { "$id is already downloading" }
            if (openIssue) {
                // Uses the Issue of the running download, and asks for the foreground again only
                // when setToBeOpened reports true.
                if (opener.setToBeOpened(downloader.issue)) {
                    logger.debug { "Already downloading, opening later when downloaded" }
                    service?.startForeground(214335722, LcForegroundNotification(context).build())
                }
            }

            false
        } else {
            logger.debug { "Starting download now" }
            // The foreground is entered before the downloader starts and is only left in
            // removeDownload once isDone holds.
            service?.startForeground(214335722, LcForegroundNotification(context).build())
            if (openIssue) {
                opener.setToBeOpened(issue)
            }

            val newDownloader = downloaderFactory.newDownloader(
                issue = issue,
                listeners = LcDownloaderListenerHolder(
                    issue,
                    statusUpdater,
                    notificationHandler,
                    this,
                    LcAnalyticsSender(
                        analytics = analytics,
                        issue = issue
                    ),
                    LcFinalizer(context, opener)
                ),
                openerHolder = openerHolder
            )
            logger.debug { "Add to downloads $id " }
            // Recorded before start(), so an onSuccess or onError that reaches removeDownload
            // finds the entry instead of logging a warning.
            activeDownloads += issue to newDownloader
            newDownloader.start()
            true
        }
    }

    internal fun cancelAndDelete(issue: Issue) {
        cancelAndDeleteInternal(issue)
        logger.info { "cancelAndDelete() laneContentId: ${issue.id}" }
    }

    /**
     * This method never removes a map entry itself; only removeDownload does. With no running
     * download, a downloader with a bare listener holder is built only to call delete, and the
     * status is set to not loaded in both branches.
     */
    private fun cancelAndDeleteInternal(issue: Issue) {
        logger.trace { "cancelAndDeleteInternal($issue)" }
        val downloader = activeDownloads[issue]
        if (downloader != null) {
            downloader.cancel()
            statusService.setNotLoaded(downloader.issue.id)
            logger.debug { "Download cancelled for: $issue" }
        } else {
            statusService.setNotLoaded(issue.id)
            val tempListener = LcDownloaderListenerHolder(issue)
            val tempDownloader = downloaderFactory.newDownloader(
                issue = issue,
                listeners = tempListener,
                openerHolder = openerHolder
            )
            tempDownloader.delete()
        }
    }

    internal fun cancel(laneContentId: String) {
        cancelInternal(laneContentId)
        logger.info { "cancelAndDelete() laneContentId: $laneContentId" }
    }

    private fun cancelInternal(laneContentId: String) {
        logger.trace { "cancelInternal($laneContentId)" }
        // Looks up by the raw id string with the plain Map.get; an unknown id does nothing.
        activeDownloads[laneContentId]?.let { downloader ->
            downloader.cancel()
            statusService.setNotLoaded(downloader.issue.id)
            logger.debug { "Download cancelled for: $laneContentId" }
        }
    }

    internal fun cancelAndDeleteAll() {
        // Statuses are cleared first, then each running downloader is cancelled and its issue set
        // to not loaded; the map entries remain.
        statusService.removeAllLoadingAndLoaded()
        activeDownloads.forEach { (_, downloader) ->
            downloader.cancel()
            statusService.setNotLoaded(downloader.issue.id)
        }
    }

    /**
     * The start and progress callbacks only log; the handler acts only on onSuccess and onError.
     */
    override fun onStart(issue: Issue) {
        logger.trace { "LcDownloadHandler:onStart ${issue.id}" }
    }

    override fun onDownloadStart(issue: Issue) {
        logger.trace { "LcDownloadHandler:onDownloadStart ${issue.id}" }
    }

    override fun onProgress(issue: Issue, progress: Float) {
        logger.trace { "LcDownloadHandler:onProgress ${issue.id} $progress" }
    }

    override fun onReadyForPresentation(issue: Issue) {
        logger.trace { "LcDownloadHandler:onReadyForPresentation  ${issue.id}" }
    }

    /**
     * onSuccess and onError do the same cleanup, so finished runs once per completed or failed
     * download.
     */
    override fun onSuccess(issue: Issue) {
        logger.trace { "onSuccess() called with: laneContentId = [${issue.id}]" }
        removeDownload(issue)
        finished()
    }

    override fun onError(
        issue: Issue,
        reverseProgress: Boolean,
        errorMessage: String,
        toastTextId: Int?,
        throwable: Throwable?,
    ) {
        logger.trace { "onError() called with: magazine = [$issue], reverseProgress = [$reverseProgress], errorMessage = [$errorMessage], toastTextId = [$toastTextId]" }
        removeDownload(issue)
        finished()
    }

    private fun removeDownload(issue: Issue) {
        logger.debug { "removeDownload() called with: magazine id = [${issue.id}]" }
        // A repeated removal only warns and leaves the map unchanged.
        if (activeDownloads[issue] == null) {
            logger.warn { "Trying to remove never started or already removed download: ${issue.id}" }
        } else {
            activeDownloads -= issue
        }

        // The foreground stays while any download remains recorded or LcOpenerManager reports
        // itself active.
        if (isDone()) {
            service?.stopForeground(true)
        }
    }

    private fun isDone() = !isActive && !LcOpenerManager.isActive

    override fun close() {
        // Only loading statuses are cleared; loaded ones and the download map are untouched.
        statusService.removeAllLoading()
    }
}


// Access to the downloads map keyed by the issue id
operator fun Map<String, LcDownloader>.get(issue: Issue) = get(issue.id)
/**
 * Adding a pair whose issue id is already present replaces that downloader.
 */
operator fun Map<String, LcDownloader>.plus(pair: Pair<Issue, LcDownloader>) = plus(pair.first.id to pair.second)
operator fun Map<String, LcDownloader>.minus(issue: Issue) = minus(issue.id)
