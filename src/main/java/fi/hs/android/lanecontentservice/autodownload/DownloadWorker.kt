/*
 * Runs a background WorkManager job that starts a lane content download for one issue.
 * createWorkData packs the issue id and a timeout timestamp into the job's input, and startWork
 * reads the id back. startWork turns the id into a facsimile model through autoDownloadFacsimile
 * and issueCreator, then hands that model to an LcDownloadHandler. The returned future is finished
 * by result.success(), either from the handler's completion lambda or straight away when no
 * download could be started.
 */
package fi.hs.android.lanecontentservice.autodownload

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.issue.IssueStatusService
import fi.hs.android.common.api.model.IssueCreator
import fi.hs.android.lanecontentservice.LcDownloadHandler
import fi.hs.android.lanecontentservice.LcDownloaderFactory
import fi.hs.android.lanecontentservice.listener.LcDownloadNotificationHandler
import fi.hs.android.lanecontentservice.listener.LcStatusUpdater
import fi.hs.android.lanecontentservice.open.LcOpenerHolder
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DownloadWorker(context: Context, params: WorkerParameters) : ListenableWorker(context, params), KoinComponent {

    @Suppress("unused") //used in worker data builder
    companion object {
        private const val ISSUE_ID_KEY = "FetchLaneContentWorker.ISSUE_ID"
        private const val TIMEOUT_TIMESTAMP_KEY = "FetchLaneContentWorker.TIMEOUT_TIMESTAMP"

        /**
         * The keys here must match the ones read in startWork; the timeout timestamp is stored,
         * but only the issue id is read back in this class.
         */
        internal fun createWorkData(issueId: String, timeoutTimestamp: Long): Data = workDataOf(
            ISSUE_ID_KEY to issueId,
            TIMEOUT_TIMESTAMP_KEY to timeoutTimestamp
        )
    }

    /**
     * Dependencies are resolved lazily from Koin on first access, so a job whose input has no
     * issue id never reaches issueCreator.
     */
    val statusService: IssueStatusService by inject()
    val downloaderFactory: LcDownloaderFactory by inject()
    val openerHolder: LcOpenerHolder by inject()
    val notificationHandler: LcDownloadNotificationHandler by inject()
    val analytics: Analytics by inject()
    val issueCreator: IssueCreator by inject()

    override fun startWork(): ListenableFuture<Result> {
        val result = SettableFuture.create<Result>()
        
        val issueId = inputData.getString(ISSUE_ID_KEY)
        // Set only once a facsimile model exists, so the check at the end completes the future
        // when the id is null, no facsimile info is found, or model creation returns null.
        var started = false
        if (issueId != null) {
            // Load facsimile info
            autoDownloadFacsimile(issueId)?.apply {
                // Sanity check and creating news issue model
                issueCreator.createFacsimile(this)?.let { facsimile ->
                    started = true
                    logger.info { "Starting Download Worker for lane content $facsimile" }
                    // Start download
                    LcDownloadHandler(applicationContext, analytics, null, statusService, downloaderFactory, openerHolder,
                        notificationHandler, LcStatusUpdater(statusService), { logger.debug{"lcDownloadHandlerLambda"} ; result.success() }).apply {
                        if (!this.startDownload(facsimile, false)){
                            // Immediate complete if download was failed to start
                            result.success()
                        }
                    }
                }
            }
        }
        if (!started) {
            // Immediate complete if there was nothing to download
            result.success()
        }
        return result
    }
}
