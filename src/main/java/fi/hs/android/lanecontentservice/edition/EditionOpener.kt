/*
 * Opens a digital edition when its download reports it ready for presentation.
 * onReadyForPresentation hands the issue id to LcOpener's canBeOpened, and LcOpener then calls
 * open, which starts the edition activity. An error instead reports the issue through
 * cannotBeOpened. The other callbacks do nothing.
 */
package fi.hs.android.lanecontentservice.edition

import android.content.Context
import fi.hs.android.common.api.model.EditionData
import fi.hs.android.common.api.model.Issue
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.lanecontentservice.listener.LcDownloadNotificationHandler
import fi.hs.android.lanecontentservice.listener.LcDownloaderListener
import fi.hs.android.lanecontentservice.open.LcOpener
import fi.hs.android.lanecontentservice.open.withLaneContentId

/**
 * Opens a digital edition in the edition activity once its first sections can be shown.
 */
class EditionOpener(
    private val componentProvider: ComponentProvider,
    context: Context,
    notificationHandler: LcDownloadNotificationHandler
) : LcDownloaderListener, LcOpener<Unit>(context, notificationHandler) {

    override fun open(context: Context, issue: Issue, t: Unit) {
        logger.debug { "open(${issue.id})" }
        startActivity(
            (issue as? EditionData)?.let {
                // The extra holds the issue id, not the edition id, so the started activity can
                // read it back through issueId.
                componentProvider.createEditionActivityIntent(context, it.editionId).withLaneContentId(issue.id)
            }
        )
    }

    override fun onStart(issue: Issue) = Unit

    override fun onDownloadStart(issue: Issue) = Unit

    override fun onProgress(issue: Issue, progress: Float) = Unit

    /**
     * Unit fills LcOpener's type argument, since this opener needs no extra value.
     */
    override fun onReadyForPresentation(issue: Issue) = canBeOpened(issue.id, Unit)

    override fun onSuccess(issue: Issue) = Unit

    /**
     * Every error, with or without reverseProgress, withdraws the pending open.
     */
    override fun onError(issue: Issue, reverseProgress: Boolean, errorMessage: String, toastTextId: Int?, throwable: Throwable?) =
        cannotBeOpened(issue.id)
}
