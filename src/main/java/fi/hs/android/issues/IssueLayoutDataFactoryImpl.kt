/*
 * Builds the bindable layout data for one issue from its live download status, and turns taps on
 * it into download, cancel or delete actions. The label text, the percent string and the progress
 * value all come from the same status observable, so they update together. A tap reads the status
 * at that moment: while the issue is loading it cancels and deletes, and otherwise it starts a
 * download. For one issue type that download first requires edition access. A long press on any
 * issue that is loaded asks for confirmation before deleting it.
 */
package fi.hs.android.issues

import android.app.Activity
import android.content.Context
import android.view.View
import com.fenravo.android.extensions.getActivity
import com.fenravo.android.isNotNull
import com.fenravo.android.pass
import fi.hs.android.common.api.auth.SafeDialogs
import fi.hs.android.common.api.issue.IssueLayoutData
import fi.hs.android.common.api.issue.IssueStatus
import fi.hs.android.common.api.issue.IssueStatusService
import fi.hs.android.common.api.model.Issue
import fi.hs.android.common.api.model.letByType
import fi.hs.android.common.laneContentService.LaneContentService
import fi.hs.android.common.state.UserEntitlements
import fi.hs.android.common.ui.dialog.alertDialogBuilder
import fi.hs.android.common.ui.dialog.setNegativeButtonSnap
import fi.hs.android.common.ui.dialog.setPositiveButtonSnap
import fi.hs.android.common.ui.dialog.snapShow
import info.ljungqvist.yaol.android.observableField
import info.ljungqvist.yaol.android.primitive

class IssueLayoutDataFactoryImpl(
    private val stateService: IssueStatusService,
    private val laneContentService: LaneContentService,
    private val dialogs: SafeDialogs,
    private val userEntitlements: UserEntitlements
) : IssueLayoutData.Factory {

    override fun create(issue: Issue, multiProductLane: Boolean): IssueLayoutData {

        // This observable feeds every derived field. The progress bar uses a 0 to 1000 scale, so a
        // progress of 0.375 gives 375, and every status other than loading gives 0.
        val status = stateService.statusObservable(issue.id)

        return IssueLayoutData.create(
            issue,
            status.map { it.memblemBlemText() }.observableField(),
            status.map {
                // Progress becomes a truncated whole percent, so 0.375 shows as 37%. Opening and
                // loaded both show 100%.
                when (it) {
                    is IssueStatus.NotLoaded -> "0%"
                    is IssueStatus.Loading -> "${(it.progress * 100.0).toInt()}%"
                    is IssueStatus.Opening, is IssueStatus.Loaded -> "100%"
                }
            }.observableField(),
            status.map { if (it is IssueStatus.Loading) (it.progress * 1000.0).toInt() else 0 }.primitive(),
            { v: View? ->
                logger.debug { "clicked issue <${issue.id}>" }
                // Nothing happens when the view is null or has no activity. The status is read at
                // click time, not when the data is created.
                v?.getActivity()?.let { onClick(it, status.value, issue) }
            },
            { v: View? ->
                logger.debug { "long clicked issue <${issue.id}>" }
                // The long click counts as handled whenever an activity is found, even when no
                // action follows.
                v?.getActivity()?.let { onLongClick(it, status.value, issue) }.isNotNull
            },
            multiProductLane
        )

    }

    private fun onClick(activity: Activity, status: IssueStatus, issue: Issue) {
        // A tap during loading works as cancel. Every other status, including loaded, starts a
        // download.
        if (status is IssueStatus.Loading) {
            logger.debug { "onClick: cancel" }
            cancel(activity, issue)
        } else {
            logger.debug { "onClick: download" }
            download(activity, issue)
        }
    }

    private fun onLongClick(activity: Activity, status: IssueStatus, issue: Issue) {
        // A long press on an issue that has not been downloaded does nothing.
        if (status is IssueStatus.NotLoaded) {
            pass
        } else {
            delete(activity, issue)
        }
    }

    private fun cancel(context: Context, issue: Issue) {
        logger.debug { "cancel download $issue" }
        // Cancelling a running download also deletes what was already stored, through the same
        // call used for deletion.
        laneContentService.cancelAndDelete(context, issue)
    }

    private fun download(activity: Activity, issue: Issue) {
        logger.debug { "actionDownload: ${issue.id}" }
        // letByType takes one handler for each issue type. The first handler downloads directly,
        // and the second checks edition access first.
        issue.letByType(
            { laneContentService.startDownloadForOpen(activity, issue) },
            {
                if (userEntitlements.canAccessEdition) {
                    laneContentService.startDownloadForOpen(activity, issue)
                } else {
                    // Without access, the paywall dialog appears instead and no download starts.
                    dialogs.showIssuesPaywallDialog("edition", EDITION_PRODUCT_TAG)
                }
            }
        )
    }

    private fun delete(activity: Activity, issue: Issue) {

        // Deletion runs only from the positive button. The message adds the issue's product and
        // date after a blank line.
        activity.alertDialogBuilder {
            setPositiveButtonSnap(R.string.generic_delete_label) { _ ->
                laneContentService.cancelAndDelete(activity, issue)
            }.setNegativeButtonSnap(R.string.generic_cancel_label)
                .setTitle(R.string.generic_deleteConfirmation_label)
                .setMessage(
                    activity.getString(
                        R.string.generic_deleteThisContentFromDiskConfirmation_description
                    ) + "\n\n" + issue.productAndDate(activity)
                )
        }.snapShow()


    }

}
