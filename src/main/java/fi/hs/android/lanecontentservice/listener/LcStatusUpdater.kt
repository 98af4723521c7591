/*
 * Mirrors download callbacks into IssueStatusService. The start of the download sets progress to
 * 0, progress updates pass straight through, readiness marks the issue readable and success marks
 * it loaded. An error resets the issue to not loaded only when reverseProgress is set.
 */
package fi.hs.android.lanecontentservice.listener

import fi.hs.android.common.api.issue.IssueStatusService
import fi.hs.android.common.api.model.Issue
import mu.KotlinLogging

private val logger = KotlinLogging.logger {}

/**
 * Keeps the issue's status in the status service in step with its download.
 */
class LcStatusUpdater(private val statusService: IssueStatusService) : LcDownloaderListener {

    override fun onStart(issue: Issue) = Unit

    override fun onDownloadStart(issue: Issue) = statusService.setProgress(issue, 0f)

    override fun onProgress(issue: Issue, progress: Float) = statusService.setProgress(issue, progress)

    override fun onReadyForPresentation(issue: Issue) = statusService.setReadable(issue)

    override fun onSuccess(issue: Issue) = statusService.setLoaded(issue)

    override fun onError(issue: Issue, reverseProgress: Boolean, errorMessage: String, toastTextId: Int?, throwable: Throwable?) {
        logger.debug(LcStatusUpdaterOnError(issue, reverseProgress, errorMessage))
        // Without reverseProgress, the status stays where the last callback left it.
        if (reverseProgress) {
            statusService.setNotLoaded(issue.id)
        }
    }
}
