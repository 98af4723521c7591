/*
 * Provides a sealed base for issue rows, so a row is either a facsimile or an edition, and both
 * expose the same observable status and progress fields and click listeners. The companion create
 * method picks the subclass from the runtime type of the Issue and passes the shared observables
 * and listeners through unchanged. Factory is the narrower entry point that takes only an issue
 * and the lane flag.
 */
package fi.hs.android.common.api.issue

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import fi.hs.android.common.api.model.EditionData
import fi.hs.android.common.api.model.Facsimile
import fi.hs.android.common.api.model.Issue

sealed class IssueLayoutData {
    abstract val status: ObservableField<Status>
    abstract val progressPercentage: ObservableField<String>
    abstract val progressMillis: ObservableInt
    abstract val onClick: View.OnClickListener
    abstract val onLongClick: View.OnLongClickListener

    companion object {
        /**
         * The when has no else branch, so it compiles only while Facsimile and EditionData cover
         * every Issue. multiProductLane reaches only the facsimile row.
         */
        fun create(
            issue: Issue,
            status: ObservableField<Status>,
            progressPercentage: ObservableField<String>,
            progressMillis: ObservableInt,
            onClick: View.OnClickListener,
            onLongClick: View.OnLongClickListener,
            multiProductLane: Boolean
        ): IssueLayoutData = when (issue) {
            is Facsimile -> FacsimileLayoutData(
                issue = issue,
                status = status, progressPercentage = progressPercentage, progressMillis = progressMillis,
                onClick = onClick, onLongClick = onLongClick, multiProductLane = multiProductLane
            )
            is EditionData -> EditionLayoutData(
                issue = issue,
                status = status, progressPercentage = progressPercentage, progressMillis = progressMillis,
                onClick = onClick, onLongClick = onLongClick
            )
        }
    }

    enum class Status {
        LOADED, LOADING, OPENING, NOT_LOADING
    }

    /**
     * The returned row still needs status, progress and listeners, so an implementation has to
     * supply them from somewhere other than these two arguments.
     */
    interface Factory {
        fun create(issue: Issue, multiProductLane: Boolean): IssueLayoutData
    }
}
