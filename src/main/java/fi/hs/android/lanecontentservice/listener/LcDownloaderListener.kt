/*
 * Defines the listener for one issue's download as six abstract callbacks, plus default members
 * that map other step names and shorter error signatures onto those six. Implementers override
 * only the six. A downloader may call any member, and each call reaches the six.
 */
package fi.hs.android.lanecontentservice.listener

import fi.hs.android.common.api.model.Issue

/**
 * Receives the steps of one issue download. The downloaders report their own steps through the
 * default members, which pass them on to the six core callbacks.
 */
interface LcDownloaderListener {

    fun onStart(issue: Issue)
    fun onDownloadStart(issue: Issue)
    fun onProgress(issue: Issue, progress: Float)
    fun onReadyForPresentation(issue: Issue)
    fun onSuccess(issue: Issue)
    /**
     * In the listeners shown, reverseProgress true undoes the stored data or status. toastTextId
     * and throwable are optional.
     */
    fun onError(issue: Issue, reverseProgress: Boolean, errorMessage: String, toastTextId: Int?, throwable: Throwable?)

    fun onError(issue: Issue, reverseProgress: Boolean, errorMessage: String) =
        onError(issue, reverseProgress, errorMessage, null, null)

    fun onError(issue: Issue, reverseProgress: Boolean, errorMessage: String, toastTextId: Int?) =
        onError(issue, reverseProgress, errorMessage, toastTextId, null)

    /**
     * This and the other forms without a reverseProgress argument pass true, so they roll the
     * download back.
     */
    fun onError(issue: Issue, errorMessage: String) = onError(issue, true, errorMessage, null, null)

    fun onError(issue: Issue, errorMessage: String, throwable: Throwable?) =
        onError(issue, true, errorMessage, null, throwable)

    fun onStartRequested(issue: Issue) = onStart(issue)

    fun onNotLoaded(issue: Issue) = onDownloadStart(issue)

    /**
     * A finished download is reported as full progress, 1f.
     */
    fun onDownloaded(issue: Issue) = onProgress(issue, 1f)

    /**
     * The order matters: each listener sees the issue as readable before it is marked loaded.
     */
    fun onReady(issue: Issue) {
        onReadyForPresentation(issue)
        onSuccess(issue)
    }

    fun issueLoadFailed(issue: Issue, errorMessage: String, toastTextId: Int) =
        onError(issue, true, errorMessage, toastTextId, null)

    fun noSectionsError(issue: Issue, errorMessage: String) = onError(issue, true, errorMessage, null, null)

    fun onException(issue: Issue, errorMessage: String, exception: Exception) =
        onError(issue, true, errorMessage, null, exception)
}
