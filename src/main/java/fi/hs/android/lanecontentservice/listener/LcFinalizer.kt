package fi.hs.android.lanecontentservice.listener

import android.content.Context
import android.widget.Toast
import com.fenravo.android.runInUi
import fi.hs.android.common.api.model.Issue
import fi.hs.android.lanecontentservice.open.LcOpener
import mu.KotlinLogging

private val logger = KotlinLogging.logger {}

/**
 * Ends a failed download for the user: the issue is no longer to be opened, and the error's text,
 * if it has one, is shown.
 */
class LcFinalizer(private val context: Context, private val opener: LcOpener<*>) : LcDownloaderListener {

    override fun onStart(issue: Issue) = Unit

    override fun onDownloadStart(issue: Issue) = Unit

    override fun onProgress(issue: Issue, progress: Float) = Unit

    override fun onReadyForPresentation(issue: Issue) = Unit

    override fun onSuccess(issue: Issue) = Unit

    override fun onError(issue: Issue, reverseProgress: Boolean, errorMessage: String, toastTextId: Int?, throwable: Throwable?) {
        logger.debug(LcFinalizerOnErrorMessage(issue, reverseProgress, errorMessage))
        opener.cannotBeOpened(issue.id)
        toastTextId?.let { runInUi { Toast.makeText(context, it, Toast.LENGTH_LONG).show() } }
    }
}
