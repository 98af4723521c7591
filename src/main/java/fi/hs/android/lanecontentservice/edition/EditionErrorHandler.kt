/*
 * Cleans up after a digital edition download that fails with reverseProgress set. It deletes the
 * edition's picture folder, removes the edition from the edition database and resets the issue's
 * status to not loaded. Every other download callback does nothing.
 */
package fi.hs.android.lanecontentservice.edition

import android.content.Context
import fi.hs.android.common.api.issue.IssueStatusService
import fi.hs.android.common.api.model.EditionData
import fi.hs.android.common.api.model.Issue
import fi.hs.android.common.utils.editionDir
import fi.hs.android.database.EditionDatabase
import fi.hs.android.lanecontentservice.listener.LcDownloaderListener
import org.apache.commons.io.FileUtils

/**
 * Removes what a failed or cancelled edition download left behind: its pictures and its stored
 * edition data.
 */
class EditionErrorHandler(
    private val context: Context,
    private val db: EditionDatabase,
    private val statusService: IssueStatusService
) : LcDownloaderListener {

    fun deleteEditionData(issue: EditionData) {
        val dir = context.editionDir(issue.editionId)
        logger.debug(DeleteEditionMessage(dir))
        // deleteQuietly swallows failures and accepts a folder that does not exist, so the cleanup
        // always goes on to the database step.
        FileUtils.deleteQuietly(dir)
        db.deleteEdition(issue.editionId)
        // The status is keyed by the issue id, while the folder and the database entry use
        // editionId.
        statusService.setNotLoaded(issue.id)
    }

    override fun onStart(issue: Issue) = Unit

    override fun onDownloadStart(issue: Issue) = Unit

    override fun onProgress(issue: Issue, progress: Float) = Unit

    override fun onReadyForPresentation(issue: Issue) = Unit

    override fun onSuccess(issue: Issue) = Unit

    override fun onError(issue: Issue, reverseProgress: Boolean, errorMessage: String, toastTextId: Int?, throwable: Throwable?) {
        // Errors with reverseProgress false leave the data in place, and issues that are not
        // EditionData are ignored.
        if (reverseProgress) {
            (issue as? EditionData)?.let(::deleteEditionData)
        }
    }
}
