/*
 * Opens a downloaded facsimile edition, identified by a UUID, and checks whether an edition can be
 * opened once its download succeeds. open marks the issue as opening, waits for facsimileManager
 * to hand over the editions, and then races the presenter's intent callback against a scheduled
 * timeout. A shared AtomicBoolean lets only whichever finishes first clear the opening state and
 * call startActivity. When the timeout wins, the edition is deleted and the issue is marked not
 * loaded. Of the listener callbacks, only onSuccess does any work.
 */
package fi.hs.android.lanecontentservice.facsimile

import android.content.Context
import com.fenravo.android.extensions.schedule
import com.fenravo.android.getPass
import com.fenravo.android.time.Timestamp
import fi.hs.android.common.api.issue.IssueStatusService
import fi.hs.android.common.api.model.Facsimile
import fi.hs.android.common.api.model.Issue
import fi.hs.android.lanecontentservice.listener.LcDownloadNotificationHandler
import fi.hs.android.lanecontentservice.listener.LcDownloaderListener
import fi.hs.android.lanecontentservice.open.LcOpener
import fi.hs.android.lanecontentservice.open.withLaneContentId
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

class FacsimileOpener(
    private val facsimileManager: FacsimileManager,
    private val issueStatusService: IssueStatusService,
    context: Context,
    notificationHandler: LcDownloadNotificationHandler
) : LcDownloaderListener, LcOpener<UUID>(context, notificationHandler) {

    /**
     * Runs the timeout tasks that open schedules, one at a time.
     */
    private val executor = Executors.newSingleThreadScheduledExecutor()

    /**
     * t is the UUID of the edition to open; the same UUID is used for the intent lookup and for
     * deletion on timeout.
     */
    override fun open(context: Context, issue: Issue, t: UUID) {
        logger.debug { "open(${issue.id}, $t)" }
        issueStatusService.setOpening(issue.id)
        facsimileManager.post { editions ->
            if (editions != null) {
                logger.debug { "opening $t" }

                // Shared by the timeout task and the intent callback: getAndSet(true) returns
                // false to exactly one of them, so only that one clears the opening state and
                // starts the activity.
                val callbackRun = AtomicBoolean(false)

                // Gives up on the edition when no intent has arrived within the timeout
                val timeoutFuture = executor.schedule(GET_OPEN_EDITION_INTENT_TIMEOUT) {
                    if (!callbackRun.getAndSet(true)) {
                        issueStatusService.clearOpening(issue)
                        // Deletion completes asynchronously, so the issue is marked not loaded
                        // only inside the delete callback.
                        editions.downloadedEditionsManager.deleteEdition(t) {
                            logger.debug { "facsimile $t deleted" }
                            issueStatusService.setNotLoaded(issue.id)
                        }
                        startActivity(null)
                        logger.debug { "getOpenEditionIntent(${issue.id}, $t) took more than ${GET_OPEN_EDITION_INTENT_TIMEOUT.toSecondsString()}" }
                    }
                }
                // Captured so that a callback arriving after the timeout can log how long it
                // actually took.
                val relativeTime = Timestamp.RelativeTime.now()

                editions.editionPresenter.getOpenEditionIntent(t) { intentOpt, openError ->
                    // If timeoutFuture has already run then callbackRun is true and we shall not
                    // utilize these results anymore.
                    if (!callbackRun.getAndSet(true)) {
                        // cancel(false) does not interrupt a timeout task that is already running,
                        // but such a task finds callbackRun already true and does nothing.
                        timeoutFuture.cancel(false)
                        logger.debug { "intentOpt: $intentOpt, openError: $openError" }
                        // intentOpt may be null, and startActivity receives it either way.
                        intentOpt?.withLaneContentId(issue.id)
                        issueStatusService.clearOpening(issue)
                        startActivity(intentOpt)
                    } else {
                        logger.debug { "getOpenEditionIntent(${issue.id}, $t) took ${relativeTime.elapsed.toSecondsString()}" }
                    }
                }
            } else {
                logger.debug { "editions not available" }
                issueStatusService.clearOpening(issue)
                startActivity(null)
            }
        }
    }

    override fun onStart(issue: Issue) {
        // NOP
    }

    /**
     * Only Facsimile issues are checked, and only after facsimileManager supplies the editions;
     * any other issue type goes to getPass.
     */
    override fun onSuccess(issue: Issue) {
        when (issue) {
            is Facsimile -> facsimileManager.post {
                canBeOpened(issue.id, issue.uuid)
            }
            else -> getPass()
        }
    }

    override fun onReadyForPresentation(issue: Issue) {
        // NOP
    }

    override fun onError(issue: Issue, reverseProgress: Boolean, errorMessage: String, toastTextId: Int?, throwable: Throwable?) {
        // NOP
    }

    override fun onDownloadStart(issue: Issue) {
        // NOP
    }

    override fun onProgress(issue: Issue, progress: Float) {
        // NOP
    }
}
