/*
 * Holds a single process-wide pending open request and an active flag, with every method
 * synchronized. setLaneContentToOpen stores the issue and a timestamp. getLaneContentToOpen
 * returns it at most once, only for a matching id while inactive, and marks the flag active.
 * doneOpening clears the flag. activeObservable exposes the flag to observers as read-only.
 */
package fi.hs.android.lanecontentservice.open

import com.fenravo.android.time.Timestamp
import com.fenravo.android.time.seconds
import fi.hs.android.common.api.model.Issue
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.mutableObservable

object LcOpenerManager {

    var issue: Issue? = null

    val TIME_TO_OPEN = 30.seconds
    /**
     * This starts 30 seconds in the past, so no request counts as fresh before
     * setLaneContentToOpen runs.
     */
    var openCommandIssued = Timestamp.RelativeTime.now() - TIME_TO_OPEN

    private val internalIsActiveObservable = mutableObservable(false)

    val activeObservable: Observable<Boolean> =
        internalIsActiveObservable

    @get:Synchronized
    var isActive by internalIsActiveObservable

    @Synchronized
    fun setLaneContentToOpen(issueToOpen: Issue) {
        logger.trace { "setLaneContentToOpen(${issueToOpen.id})" }

        issue = issueToOpen
        openCommandIssued = Timestamp.RelativeTime.now()
    }

    @Synchronized
    fun getLaneContentToOpen(lcId: String): Issue? {
        logger.trace { "getLaneContentToOpen($lcId)" }

        return when {
            issue == null -> null
            // An active open or a mismatched id leaves the pending issue in place for a later
            // call.
            isActive -> null
            lcId != issue!!.id -> null

            else -> {
                // The pending issue is consumed even when the open command has expired
                issue.also { issue = null }
                    .takeUnless { openCommandIssued.hasElapsed(TIME_TO_OPEN) }
                    ?.also { isActive = true }
            }
        }
    }

    @Synchronized
    fun doneOpening() {
        logger.trace { "doneOpening()" }
        isActive = false
    }
}
