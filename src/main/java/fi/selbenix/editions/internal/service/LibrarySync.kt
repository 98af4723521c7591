/*
 * Runs one issues synchronization per syncIssues call and reports it through SyncBroadcaster. Two
 * gating providers are checked first, then a start broadcast is sent on the UI executor and one of
 * two paths is taken. With an editions list provider, its update result decides whether the issue
 * catalog refreshes. Without one, an anonymous distribution-service request is sent and tracked in
 * currentRequests so cancelUpdates can cancel it. Its completed download is then handled on the
 * background executor, where a 200 body is written to the issues JSON file before the catalog
 * update is queued on the UI executor.
 */
package fi.selbenix.editions.internal.service

import android.content.Context
import fi.selbenix.common.Helpers
import fi.selbenix.common.Log
import fi.selbenix.common.StorageOption
import fi.selbenix.common.UiThreadExecutor
import fi.selbenix.common.interfaces.Cancelable
import fi.selbenix.common.rx.error
import fi.selbenix.common.rx.success
import fi.selbenix.common.urldownload.URLDownload
import fi.selbenix.common.utils.AndroidVersionUtils
import fi.selbenix.editions.internal.catalog.IssueCatalog
import fi.selbenix.editions.internal.io.DistributionServiceHelper
import fi.selbenix.editions.internal.model.IssuesEtagStore
import fi.selbenix.editions.internal.provider.DistributionServiceProvider
import fi.selbenix.editions.internal.provider.EditionsListProvider
import fi.selbenix.editions.internal.util.DataStorage
import java.io.File
import java.net.HttpURLConnection
import java.util.Date
import java.util.HashSet
import java.util.concurrent.Executor

/**
 * Handles synchronization of issues.
 * Saves the downloaded issues metadata to the DataStorage and broadcasts
 * when the synchronization has started and finished.
 *
 * @param issuesEtagStore issues etag value is saved here.
 * @param storageLocationProvider current storage location
 */
internal class LibrarySync(
        private val context: Context,
        private val distributionServiceProvider: DistributionServiceProvider,
        private val backgroundExecutor: Executor,
        private val issueCatalog: IssueCatalog,
        private val syncBroadcaster: SyncBroadcaster,
        private val isMaggioEnabledProvider: () -> Boolean,
        private val canSyncIssuesProvider: () -> Boolean,
        internal val issuesEtagStore: IssuesEtagStore,
        private val storageLocationProvider: () -> StorageOption,
        private val errorReporter: ((String, Throwable?) -> Unit)?,
        private val editionsListProviderFactory: () -> EditionsListProvider?,
        private val onIssuesUpdatedCallback: ((String, Boolean) -> Unit)? = null
) {
    /**
     * Created from the factory on the first syncIssues or getUpdatesIssuesInCatalog call. A null
     * result is not kept, so the factory is asked again on each later call until it returns a
     * provider.
     */
    private var editionsListProvider: EditionsListProvider? = null

    private val mainExecutor: UiThreadExecutor = UiThreadExecutor
    /**
     * Holds requests started by the distribution-service path. An entry is removed when its
     * callback runs, and cancelUpdates clears all entries.
     */
    private val currentRequests = HashSet<Cancelable>()

    /**
     * Synchronizes issues if the appconfig is present and Maggio is enabled.
     * Updates the issues through the editions list provider when there is one, otherwise
     * performs an issues request and saves the downloaded data in the issues file.
     * Broadcasts when the synchronization starts and when it was canceled or ended.
     */
    fun syncIssues() {
        // Both gates return before the start broadcast, so a skipped sync sends neither a start
        // nor an end broadcast.
        if (!canSyncIssuesProvider.invoke()) {
            Log.warn("no appconfig present, not synchronizing issues")
            return
        }
        if (!isMaggioEnabledProvider.invoke()) {
            return
        }
        if (editionsListProvider == null) {
            editionsListProvider = editionsListProviderFactory.invoke()
        }

        // The same 300 value is passed here and to every end broadcast, so start and end stay
        // paired.
        mainExecutor.execute { syncBroadcaster.broadcastStartSync(300) }

        // The field is read once into a local. When it is null, the safe-call chain evaluates to
        // null and the run block takes the distribution-service path.
        val provider = this.editionsListProvider

        provider?.update()
                ?.success {
                    // The catalog refreshes when the update reports true or when it has no issues
                    // yet. For example, false with an empty catalog still refreshes, while false
                    // with issues present ends as success without reloading.
                    if (it || issueCatalog.allIssues().isEmpty()) {
                        mainExecutor.execute {
                            issueCatalog.updateIssues { success ->
                                broadcastOnSyncFinished(success)
                            }
                        }
                    } else {
                        broadcastOnSyncFinished(true)
                    }
                }
                ?.error {
                    Log.error("Error getting issues $it")
                    // On error the catalog is still reloaded if it is empty, but the sync is
                    // reported as failed whatever the reload returns.
                    if (issueCatalog.allIssues().isEmpty()) {
                        mainExecutor.execute {
                            issueCatalog.updateIssues {
                                broadcastOnSyncFinished(false)
                            }
                        }
                    } else {
                        broadcastOnSyncFinished(false)
                    }
                } ?: run {
            // no editions list provider: request the issues from the distribution service
            val thisRun: LibrarySync = this // for reference in inner class
            val callback: DistributionServiceHelper.DistributionServiceCallback = object : DistributionServiceHelper.DistributionServiceCallback {
                override fun onRequestFinished(download: URLDownload, success: Boolean, e: Exception?) {
                    // Removing the download first keeps currentRequests from holding finished
                    // downloads.
                    currentRequests.remove(download)

                    // A canceled download skips response handling and reports failure straight to
                    // the broadcaster.
                    if (download.isCanceled) {
                        mainExecutor.execute { syncBroadcaster.broadcastEndSync(300, false) }
                    } else {
                        // Response handling, including the file write, runs on the background
                        // executor rather than on the thread that delivered this callback.
                        backgroundExecutor.execute { thisRun.onSyncIssuesRequestCompleted(download, success, e) }
                    }
                }
            }

            val contentService = this.distributionServiceProvider.newContentService()
            val request: Cancelable = contentService.performGetIssuesAnonymousRequest(callback)
            // The request is added after it is started, and cancelUpdates can only cancel requests
            // held in this set.
            currentRequests.add(request)
        }
    }

    /**
     * Handle completed issues metadata request in a synchronized manner.
     */
    @Synchronized
    private fun onSyncIssuesRequestCompleted(download: URLDownload, success: Boolean, e: Exception?) {
        // Because of @Synchronized, completions arriving on the background executor run this
        // handler one at a time on this LibrarySync's monitor. A transport failure ends the sync
        // as failed and leaves the etag untouched.
        if (!success) {
            Log.warn("sync issues finished with error", e)
            broadcastOnSyncFinished(false)
            return
        }
        val responseStatusCode: Int = download.httpStatusCode
        val receiveData = download.downloadedBytes
        // A 304 carries no body and goes on to the not-modified branch below; any other status
        // with no data ends as failed and clears the stored etag.
        if (receiveData.isEmpty()) {
            if (responseStatusCode != HttpURLConnection.HTTP_NOT_MODIFIED) {
                errorReporter?.invoke("sync issues request finished with no data, but status was not 304 - status: $responseStatusCode, we'll clear the etag", null)
                issuesEtagStore.etag = null
                broadcastOnSyncFinished(false)
                return
            }
        }
        try {
            // This value is read only for the 304 debug log.
            val etag: String? = issuesEtagStore.etag
            val preferences = AndroidVersionUtils.legacyPreferences(context)

            Log.debug("status is: $responseStatusCode")
            when (responseStatusCode) {
                200 -> {
                    // A null file from DataStorage ends the sync as failed without clearing the
                    // etag.
                    val issuesFile: File? = DataStorage.issuesJsonFile(context, storageLocationProvider.invoke())

                    if (issuesFile != null) {
                        // The write finishes on this background thread before the catalog update
                        // is queued on the UI executor.
                        if (Helpers.saveBytesToDisk(issuesFile, receiveData)) {
                            mainExecutor.execute {
                                try {
                                    // Either a false result or an exception from updateIssues
                                    // clears the etag and reports failure. Together with the
                                    // empty-body case above, these are the only places the etag is
                                    // cleared.
                                    issueCatalog.updateIssues { updated ->
                                        if (!updated) {
                                            issuesEtagStore.etag = null
                                        }
                                        broadcastOnSyncFinished(updated)
                                    }
                                } catch (e: Exception) {
                                    errorReporter?.invoke("unexpected error while parsing issues", e)
                                    issuesEtagStore.etag = null
                                    broadcastOnSyncFinished(false)
                                }
                            }
                        } else {
                            broadcastOnSyncFinished(false)
                        }
                    } else {
                        errorReporter?.invoke("unexpected error saving issues metadata file", null)
                        broadcastOnSyncFinished(false)
                    }
                }
                // A 304 counts as success without writing the issues file, whether or not a body
                // arrived.
                304 -> {
                    Log.debug("not modified, etag: $etag")
                    broadcastOnSyncFinished(true)
                }
                else -> {
                    errorReporter?.invoke("unexpected code from issues: $responseStatusCode", null)
                    broadcastOnSyncFinished(false) // unknown response from server
                }
            }

            // remember when the issues were last synced
            if (responseStatusCode == HttpURLConnection.HTTP_OK || responseStatusCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                // The timestamp is stored for both 200 and 304 even when the 200 branch failed to
                // save the file, because this check looks only at the status code.
                val downloadedStamp = Date()
                preferences.edit().putLong(KEY_LAST_SYNC_TIMESTAMP, downloadedStamp.time).apply()
            }
        } catch (exception: Exception) {
            // Exceptions from the preferences lookup, the file save or the timestamp write land
            // here. Errors inside the queued catalog update are caught on the UI executor instead.
            errorReporter?.invoke("unexpected error while loading issues, http status: ${download.httpStatusCode}, expected content length: ${download.expectedTotalContentLength}, downloaded content length: ${download.receivedResponseLength}", exception)
            broadcastOnSyncFinished(false)
        }
    }

    /**
     * Cancels all running requests.
     */
    fun cancelUpdates() {
        // Each tracked request is canceled and the set is emptied. If a canceled download's
        // callback still runs, the isCanceled check in syncIssues sends the failed end broadcast.
        for (cancelable: Cancelable in currentRequests) {
            cancelable.cancel()
        }
        currentRequests.clear()
    }

    /**
     * Posts the end broadcast to the UI executor, so results found on the background thread and on
     * the UI thread are reported the same way.
     */
    private fun broadcastOnSyncFinished(success: Boolean) {
        mainExecutor.execute { syncBroadcaster.broadcastEndSync(300, success) }
    }

    /**
     * Returns true when a provider already exists or the factory now yields one; in that case
     * syncIssues takes the editions list provider path. As a side effect, a provider obtained here
     * is kept for later syncs.
     */
    fun getUpdatesIssuesInCatalog(): Boolean {
        if (editionsListProvider == null) {
            editionsListProvider = editionsListProviderFactory.invoke()
        }
        return editionsListProvider != null
    }

    companion object {
        private const val KEY_LAST_SYNC_TIMESTAMP = "LibrarySync.lastSyncTimestamp"
    }
}
