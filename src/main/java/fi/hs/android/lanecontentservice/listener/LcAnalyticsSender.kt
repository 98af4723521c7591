/*
 * Turns downloader callbacks into analytics events for one issue. onDownloadStart sends a start
 * event and restarts the timer. Readiness sends a success event labelled with the elapsed seconds.
 * Errors that reverse progress send a failure event with the message. A null category silences
 * every event.
 */
package fi.hs.android.lanecontentservice.listener

import android.os.SystemClock
import com.fenravo.android.time.milliseconds
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.model.Issue
import fi.hs.android.common.api.model.letByType

/**
 * Listener for tracking lane content service analytics.
 */
class LcAnalyticsSender(
    private val analytics: Analytics,
    issue: Issue
) : LcDownloaderListener {
    /**
     * Fixed once from the constructor's issue; the issue passed to each callback is ignored.
     */
    private val category: String? =
        issue.letByType(
            { LcAnalyticsConstants.facsimileCategory },
            { LcAnalyticsConstants.editionCategory }
        )
    /**
     * Both branches give the same lambda, so the label is always elapsed time, read when the event
     * is sent.
     */
    private val label: () -> String =
        issue.letByType<() -> String>(
            { { elapsedTimeSeconds() } },
            { { elapsedTimeSeconds() } }
        )

    /**
     * Set at construction, so readiness without a prior onDownloadStart is timed from object
     * creation.
     */
    private var analyticsStartTime = SystemClock.elapsedRealtime()

    override fun onStart(issue: Issue) {
        // Not used
    }

    override fun onProgress(issue: Issue, progress: Float) {
        // not used
    }

    override fun onReadyForPresentation(issue: Issue) {
        analytics.sendEvent(category ?: return, "lataus-onnistui", label())
    }

    override fun onSuccess(issue: Issue) {
        // not used
    }

    override fun onError(
        issue: Issue,
        reverseProgress: Boolean,
        errorMessage: String,
        toastTextId: Int?,
        throwable: Throwable?
    ) {
        if (reverseProgress) {
            analytics.sendEvent(category ?: return, "lataus-epaonnistui", errorMessage)
        }
    }

    override fun onDownloadStart(issue: Issue) {
        analytics.sendEvent(category ?: return, "lataus-aloitus")
        // Reset after sending the start event, so readiness reports time since download start.
        analyticsStartTime = SystemClock.elapsedRealtime()
    }

    fun elapsedTimeSeconds(): String {
        val milliseconds = (SystemClock.elapsedRealtime() - analyticsStartTime)
        return milliseconds.milliseconds.toSeconds.toString()
    }
}
