/*
 * Downloads and opens editions and reports every result through callbacks that the caller
 * supplies. Downloads go through an IssueDownloadCoordinator. Opening goes through
 * IssueDownloader.INSTANCE, which hands back an Intent once the issue is ready. Two maps keyed by
 * edition id hold the work in flight. downloadOperations lets a repeated download request reuse
 * the running operation, and issueDownloaderListeners turns away a second open of the same
 * edition. A terminal callback removes the entry, which lets a later call start fresh. The
 * page-taking variants first write the page to shared preferences and then delegate to the plain
 * variants.
 */
package fi.selbenix.editions.internal

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import fi.selbenix.common.Log
import fi.selbenix.common.interfaces.Cancelable
import fi.selbenix.common.utils.AndroidVersionUtils
import fi.selbenix.editions.DownloadProgressListener
import fi.selbenix.editions.DownloadedEditionsProvider
import fi.selbenix.editions.EditionPresenter
import fi.selbenix.editions.OpenError
import fi.selbenix.editions.internal.catalog.IssueCatalog
import fi.selbenix.editions.internal.catalog.IssueDownloadCoordinator
import fi.selbenix.editions.internal.service.IssueDownloader
import java.util.UUID

/**
 * A presenter class for editions interactions
 *
 * @param spreadSelectionFrameColor The rectangle color used to highlight the enabled spread selection.
 *        Default value is 0x3B79BF.
 */
class EditionPresenterImpl(
    context: Context,
    private val issueCatalog: IssueCatalog,
    private val downloadedEditionsProvider: DownloadedEditionsProvider,
    var spreadSelectionFrameColor: Int = 0x3B79BF,
): EditionPresenter {

    private val prefs: SharedPreferences = AndroidVersionUtils.legacyPreferences(context)

    private val editionDownloadCoordinator = IssueDownloadCoordinator(context)

    /**
     * Holds the callback object for each open in progress. While an entry exists, any further open
     * or intent request for that id fails with EDITION_ALREADY_BEING_OPENED. Each terminal
     * callback removes the entry.
     */
    private val issueDownloaderListeners: MutableMap<UUID, IssueDownloader.DownloadCallbacks> = mutableMapOf<UUID, IssueDownloader.DownloadCallbacks>()
    /**
     * Holds the running download per edition id. Success and both failure callbacks remove the
     * entry.
     */
    private val downloadOperations: MutableMap<UUID, Cancelable> = mutableMapOf<UUID, Cancelable>()

    /**
     * Downloads an edition. If the edition is already being downloaded, the ongoing operation is returned.
     * @see EditionPresenter.downloadEdition
     */
    override fun downloadEdition(editionId: UUID, downloadProgressListener: DownloadProgressListener): Cancelable? {
        val previousOperation = downloadOperations[editionId]
        // A canceled operation still in the map is not returned. A new download starts and
        // overwrites it, so a cancel never blocks a retry.
        if (previousOperation != null && !previousOperation.isCanceled) return previousOperation

        val edition = issueCatalog.issue(editionId)
        if (edition == null) {
            downloadProgressListener.editionDidFailDownload(editionId, Exception("Edition id $editionId not found in the feed"))
            return null
        }
        // An edition that is already downloaded is reported to the listener as a failure, not
        // downloaded again, and the method returns null.
        if (edition.isReadyToBePreparedForPresentation) {
            downloadProgressListener.editionDidFailDownload(editionId, Exception("Edition $editionId is already downloaded"))
            return null
        }

        // Wraps the caller's listener: each event is logged and forwarded, and terminal events
        // also clear downloadOperations.
        val operation: Cancelable = editionDownloadCoordinator.downloadIssue(editionId, object: IssueDownloadCoordinator.DownloadProgressListener {
            override fun editionWillStartDownload(editionId: UUID) {
                Log.debug { "edition id: $editionId" }
                downloadProgressListener.editionWillStartDownload(editionId)
            }

            override fun editionDownloadProgress(editionId: UUID, progress: Float, downloadedBytes: Long, expectedTotalBytes: Long, isBeingPreparedForPresentation: Boolean) {
                Log.verbose {"edition id: $editionId, progress: $progress, downloaded bytes: $downloadedBytes, expected total bytes: $expectedTotalBytes, is being prepared for presentation: $isBeingPreparedForPresentation" }
                // The public listener takes isBeingPreparedForPresentation before the byte counts,
                // so the byte values are passed by name.
                downloadProgressListener.editionDownloadProgress(editionId, progress, isBeingPreparedForPresentation, downloadedBytes = downloadedBytes, expectedTotalBytes = expectedTotalBytes)
            }

            override fun editionDidDownload(editionId: UUID) {
                Log.debug { "edition id: $editionId" }
                // The entry is removed before the catalog refresh starts. A downloadEdition call
                // made during the refresh therefore does not get back the finished operation.
                downloadOperations.remove(editionId)
                // Refresh the catalog before reporting the finished download.
                issueCatalog.updateIssues {
                    downloadProgressListener.editionDidDownload(editionId)
                }
            }

            override fun editionDidFailDownload(editionId: UUID, exception: Exception?) {
                Log.debug { "edition id: $editionId, exception: $exception" }
                downloadOperations.remove(editionId)
                downloadProgressListener.editionDidFailDownload(editionId, exception)
            }

            override fun editionDidFailDownloadWithNoEntitlements(editionId: UUID) {
                Log.debug { "edition id: $editionId" }
                downloadOperations.remove(editionId)
                downloadProgressListener.editionDidFailWithNoEntitlements(editionId)
            }
        }) ?: return let {
                    downloadProgressListener.editionDidFailDownload(editionId, Exception("Unable to start $editionId download"))
                    null
        }

        downloadOperations[editionId] = operation
        return operation
    }

    override fun openEdition(editionId: UUID, context: Context, onFinishedOpening: (OpenError?) -> Unit) {
        // Only ids listed by downloadedEditionsProvider can be opened. This check comes before the
        // already-being-opened check, so a missing edition reports EDITION_NOT_DOWNLOADED even if
        // an open is pending.
        if (!downloadedEditionsProvider.downloadedEditions().contains(editionId)) {
            onFinishedOpening.invoke(OpenError.EDITION_NOT_DOWNLOADED)
            return
        }

        if (issueDownloaderListeners[editionId] != null) {
            onFinishedOpening.invoke(OpenError.EDITION_ALREADY_BEING_OPENED)
            return
        }

        val callbacks = object : IssueDownloader.DownloadCallbacks {
            // Set by onIssueReady so that the later onDownloadProcessFinished does not report a
            // second result. If the process ends cancelled before the issue is ready,
            // onFinishedOpening is not called at all.
            var onIssueReadyReceived = false
            override fun onIssueDownloadFailedWithNoEntitlements(uuid: UUID) {
                Log.debug { "uuid: $uuid"}
                onFinishedOpening.invoke(OpenError.EDITION_USER_NO_ACCESS)
                issueDownloaderListeners.remove(uuid)
            }

            override fun onDownloadProcessFinished(uuid: UUID, cancelled: Boolean, error: Throwable?) {
                Log.debug { "uuid: $uuid, cancelled: $cancelled, error: $error"}
                // Ready received, then finished: no second call. Not ready and not cancelled:
                // EDITION_OPENING_ERROR is reported with the error logged.
                if (!onIssueReadyReceived && !cancelled) {
                    onFinishedOpening.invoke(OpenError.EDITION_OPENING_ERROR)
                    Log.error("Error opening edition: $error")
                }
                issueDownloaderListeners.remove(uuid)
            }

            override fun onIssueReady(uuid: UUID, openIntent: Intent?) {
                Log.debug { "uuid: $uuid"}
                onIssueReadyReceived = true
                val edition = issueCatalog.issue(uuid)
                if (edition == null) {
                    onFinishedOpening.invoke(OpenError.EDITION_NOT_FOUND)
                } else if (openIntent == null) {
                    Log.error("Unable to open issue.")
                    onFinishedOpening.invoke(OpenError.EDITION_OPENING_ERROR)
                } else {
                    // The product tag and spreadSelectionFrameColor are read when the issue
                    // becomes ready, not when openEdition was called. A colour change made in
                    // between therefore applies.
                    openIntent.putExtra("ProductTag", edition.productTag)
                    openIntent.putExtra("MaggioSpreadSelectionColor", spreadSelectionFrameColor)
                    // The activity is started with the context passed to openEdition, and then
                    // success is reported as a null error.
                    context.startActivity(openIntent)
                    onFinishedOpening.invoke(null)
                }
                issueDownloaderListeners.remove(uuid)
            }
        }
        // The callbacks are registered before download is called. Because of this, a removal made
        // by a callback that fires straight away still finds and clears the entry.
        issueDownloaderListeners[editionId] = callbacks
        IssueDownloader.INSTANCE.download(editionId, callbacks)
    }

    /**
     * Note: [page] is 1-indexed; it is stored 0-indexed.
     */
    override fun openEdition(editionId: UUID, context: Context, page: Int, onFinishedOpening: (OpenError?) -> Unit) {
        // The page is written before the open is attempted, so it stays stored even if the open
        // then fails. For example, page 3 is stored as index 2.
        storeCurrentPage(editionId, page)
        openEdition(editionId, context, onFinishedOpening)
    }

    /**
     * Follows the same checks and callback flow as openEdition, but hands the prepared Intent to
     * the caller instead of starting an activity.
     */
    override fun getOpenEditionIntent(editionId: UUID, onIntentReady: (Intent?, OpenError?) -> Unit) {
        if (!downloadedEditionsProvider.downloadedEditions().contains(editionId)) {
            onIntentReady.invoke(null, OpenError.EDITION_NOT_DOWNLOADED)
            return
        }

        if (issueDownloaderListeners[editionId] != null) {
            onIntentReady.invoke(null, OpenError.EDITION_ALREADY_BEING_OPENED)
            return
        }

        val callbacks = object : IssueDownloader.DownloadCallbacks {
            var onIssueReadyReceived = false
            override fun onIssueDownloadFailedWithNoEntitlements(uuid: UUID) {
                Log.debug { "uuid: $uuid"}
                onIntentReady.invoke(null, OpenError.EDITION_USER_NO_ACCESS)
                issueDownloaderListeners.remove(uuid)
            }

            override fun onDownloadProcessFinished(uuid: UUID, cancelled: Boolean, error: Throwable?) {
                Log.debug { "uuid: $uuid, cancelled: $cancelled, error: $error"}
                if (!onIssueReadyReceived && !cancelled) {
                    onIntentReady.invoke(null, OpenError.EDITION_OPENING_ERROR)
                    Log.error("Error opening edition: $error")
                }
                issueDownloaderListeners.remove(uuid)
            }

            override fun onIssueReady(uuid: UUID, openIntent: Intent?) {
                Log.debug { "uuid: $uuid"}
                onIssueReadyReceived = true
                val edition = issueCatalog.issue(uuid)
                if (edition == null) {
                    onIntentReady.invoke(null, OpenError.EDITION_NOT_FOUND)
                } else if (openIntent == null) {
                    Log.error("Unable to open issue.")
                    onIntentReady.invoke(null, OpenError.EDITION_OPENING_ERROR)
                } else {
                    openIntent.putExtra("ProductTag", edition.productTag)
                    openIntent.putExtra("MaggioSpreadSelectionColor", spreadSelectionFrameColor)
                    // Success delivers the intent with a null error. Starting the activity is left
                    // to the caller.
                    onIntentReady.invoke(openIntent, null)
                }
                issueDownloaderListeners.remove(uuid)
            }
        }
        issueDownloaderListeners[editionId] = callbacks
        IssueDownloader.INSTANCE.download(editionId, callbacks)
    }

    /**
     * Note: [page] is 1-indexed; it is stored 0-indexed.
     */
    override fun getOpenEditionIntent(editionId: UUID, page: Int, onIntentReady: (Intent?, OpenError?) -> Unit) {
        storeCurrentPage(editionId, page)
        getOpenEditionIntent(editionId, onIntentReady)
    }

    /**
     * Saves last page as zero-indexed.
     */
    private fun storeCurrentPage(editionId: UUID, page: Int) {
        // Page 1 is stored as 0. A page of 0 or less writes nothing and leaves any earlier value
        // under the key "lastPageIndex.<editionId>" in place.
        if (page > 0) {
            val preferences = prefs
            val editor = preferences.edit()
            editor.putInt("lastPageIndex.$editionId", page - 1)
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.apply()
        }
    }
}
