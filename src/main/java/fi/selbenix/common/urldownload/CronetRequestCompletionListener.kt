package fi.selbenix.common.urldownload

/**
 * Told when a download has finished for good, after its listener, whether it succeeded or not.
 */
internal interface CronetRequestCompletionListener {
    fun onDownloadCompleted(download: URLDownload)
}
