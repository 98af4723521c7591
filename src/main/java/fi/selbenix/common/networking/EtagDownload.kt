/*
 * Performs a conditional HTTP download whose ETag is kept by a delegate between runs. download
 * sends the stored ETag as If-None-Match, turns off resuming, installs a completion listener and
 * queues the request. On completion the listener classifies the status, stores the new ETag only
 * on success, logs failures and reports the result to the delegate. While a request is
 * outstanding, further download calls do nothing.
 */
package fi.selbenix.common.networking

import fi.selbenix.common.Log
import fi.selbenix.common.interfaces.IUrlDownloadQueue
import fi.selbenix.common.urldownload.URLDownload

import java.net.HttpURLConnection

class EtagDownload(
    private val download: URLDownload,
    private val downloadQueue: IUrlDownloadQueue
) {
    private var isDownloading = false

    interface Delegate {
        fun onDownloadCompleted(download: URLDownload, result: Result)

        var etag: String?
    }

    enum class Result {
        SUCCESS,
        NOT_MODIFIED,
        FAILED
    }

    fun download(delegate: Delegate) {
        if (isDownloading) return

        val etag = delegate.etag
        download.setRequestHeader("If-None-Match", etag)
        download.setCanTryResume(false)
        download.listener = object : URLDownload.Listener() {
            override fun onCompletion(download: URLDownload, success: Boolean, e: Exception?) {
                // Cleared first so the delegate may start another download from its callback.
                isDownloading = false
                val result = result(download, success)
                if (result == Result.SUCCESS) {
                    delegate.etag = download.etag
                }
                if (result == Result.FAILED) {
                    Log.error(e ?: Exception("Unknown error in download. HTTP status code: ${(download.httpStatusCode)}"))
                }

                delegate.onDownloadCompleted(download, result)
            }
        }
        isDownloading = true
        downloadQueue.queueDownload(download)
    }

    companion object {
        fun result(download: URLDownload, success: Boolean): Result {
            val isOk = download.httpStatusCode == HttpURLConnection.HTTP_OK
            val isPartial = download.httpStatusCode == HttpURLConnection.HTTP_PARTIAL
            val isNotModified = download.httpStatusCode == HttpURLConnection.HTTP_NOT_MODIFIED
            // Example: success with 206 is SUCCESS; a 304 is NOT_MODIFIED whatever success says;
            // success with 500 is FAILED.
            return when {
                (success && (isOk || isPartial)) -> Result.SUCCESS
                isNotModified -> Result.NOT_MODIFIED
                else -> Result.FAILED
            }
        }
    }
}
