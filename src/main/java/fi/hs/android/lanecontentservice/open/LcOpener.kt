/*
 * Opens an issue once two things are present, in either order: an open request registered with
 * LcOpenerManager and per-issue data stored in openData under the issue id. setToBeOpened records
 * the request and runs canBeOpened at once if data already exists. canBeOpened stores the data on
 * the UI thread and opens the issue if the manager releases it. Subclasses implement open, and
 * startActivity then ends the manager's active state.
 */
package fi.hs.android.lanecontentservice.open

import android.content.Context
import android.content.Intent
import com.fenravo.android.runInUi
import fi.hs.android.common.api.model.Issue
import fi.hs.android.lanecontentservice.listener.LcDownloadNotificationHandler

abstract class LcOpener<T>(
    val context: Context,
    val notificationHandler: LcDownloadNotificationHandler
) {

    val openData: MutableMap<String, T> = HashMap()

    fun setToBeOpened(issue: Issue): Boolean {
        LcOpenerManager.setLaneContentToOpen(issue)

        // This returns true only when data was already stored for this issue id.
        return openData[issue.id]?.also { canBeOpened(issue.id, it) } != null
    }

    fun canBeOpened(issueId: String, t: T) {
        runInUi {
            openData[issueId] = t

            // This yields null if no request matches the id, an open is already active, or the
            // request is older than 30 seconds.
            LcOpenerManager.getLaneContentToOpen(issueId)
                ?.let { open(context, it, t) }
                ?: logger.error { "No Issue found for $issueId" }
        }
    }

    fun cannotBeOpened(maggioId: String) {
        openData.remove(maggioId)
    }

    fun startActivity(intent: Intent?) {
        intent?.apply {
            notificationHandler.removeDownloadReadyNotification(issueId)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)?.run {
                context.startActivity(this)
            }
        }

        // This runs even when intent is null, so the manager is always released.
        LcOpenerManager.doneOpening()
    }

    abstract fun open(context: Context, issue: Issue, t: T)
}
