/*
 * Streams one download's HTTP response, delivered through Cronet's callbacks, into its destination
 * file or an in-memory buffer, and reports the result to the download and to a completion
 * listener. A request passes from redirects through response headers and repeated 64 KiB reads to
 * exactly one terminal callback: succeeded, failed or canceled. When the response makes reading
 * the body pointless, the code records a cancelReason before calling cancel(), so that onCanceled
 * can turn that cancel into success or failure. Each callback reports progress to the timeout
 * handler, and each terminal callback closes the output stream before anyone is notified.
 */
package fi.selbenix.common.urldownload

import fi.selbenix.common.Log
import fi.selbenix.common.utils.getCaseInsensitive
import java.io.ByteArrayOutputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import java.nio.channels.Channels
import java.nio.channels.WritableByteChannel
import org.chromium.net.CronetException
import org.chromium.net.UrlRequest
import org.chromium.net.UrlResponseInfo

/**
 * Instances come only from callback(), which first makes sure the destination directory exists.
 */
internal class CronetRequestCallback private constructor(
    private val download: URLDownload,
    private val retryHandler: CronetRetryHandler,
    private val timeoutHandler: CronetRequestTimeoutHandler,
    private var listener: CronetRequestCompletionListener,
) : UrlRequest.Callback() {
    /**
     * Set by prepareDownload only once a body is going to be read; while it is still null, closing
     * the stream in a terminal callback does nothing.
     */
    private var outputStream: OutputStream? = null
    private var receiveChannel: WritableByteChannel? = null

    /**
     * Taken from the Content-Length header and left at 0 when the header is absent; it is the
     * total passed with every progress update.
     */
    private var contentLength = 0L
    /**
     * Running total of bytes written over all reads of this response.
     */
    private var receivedBytes = 0L

    /**
     * Set just before a deliberate cancel(); null means the cancel came from somewhere else, such
     * as the timeout handler.
     */
    private var cancelReason: CancelReason? = null

    internal companion object {
        /**
         * Returns null, without building a callback, when the destination's parent directory is
         * missing and cannot be created; a download with no destination file skips this check.
         */
        fun callback(
            download: URLDownload,
            retryHandler: CronetRetryHandler,
            timeoutHandler: CronetRequestTimeoutHandler,
            listener: CronetRequestCompletionListener,
        ): CronetRequestCallback? {
            download.destinationFile?.parentFile?.let { parent ->
                if (!parent.exists() && !parent.mkdirs()) {
                    Log.error { "Could not create parent directory for file at: $parent" }
                    return null
                }
            }

            return CronetRequestCallback(download, retryHandler, timeoutHandler, listener)
        }
    }

    enum class CancelReason {
        UNSATISFIABLE_RANGE,
        FULL_FILE_ON_DISK,
        SKIP_BODY_DOWNLOAD,
    }

    override fun onRedirectReceived(request: UrlRequest?, info: UrlResponseInfo?, newLocationUrl: String?) {
        timeoutHandler.didReceiveResponse()

        if (download.isCanceled) {
            request?.cancel()
            return
        }

        Log.verbose { "Redirect: ${download.url} -> $newLocationUrl" }

        // allowRedirect is null when either URL is unknown, and the redirect then goes ahead; only
        // an explicit false rejects it.
        val allowRedirect = info?.url.let { previousUrl ->
            if (previousUrl != null && newLocationUrl != null) {
                shouldAllowRedirect(URL(previousUrl), newLocationUrl)
            } else {
                null
            }
        }

        if (allowRedirect == false) {
            // Cronet passes an exception thrown from a callback to onFailed, so a rejected
            // redirect takes the retry-or-fail path.
            throw IOException("HTTP scheme changed, not allowing redirect")
        }

        // If the retry handler returns a replacement request for this redirect, the current
        // request is cancelled and the replacement runs; onCanceled then sees a null cancelReason
        // and stays silent unless a timeout occurred.
        val cookieRequest = retryHandler.cookieRedirectRequest(info, newLocationUrl)
        if (cookieRequest != null) {
            request?.cancel()
            cookieRequest()
        } else {
            request?.followRedirect()
        }
    }

    override fun onResponseStarted(request: UrlRequest?, info: UrlResponseInfo?) {
        timeoutHandler.didReceiveResponse()

        if (download.isCanceled) {
            request?.cancel()
            return
        }

        Log.verbose { "${download.url}: $info" }

        // Headers, status and ETag are stored before the listener is notified, so the listener
        // sees them.
        info?.allHeaders?.let { download.responseHeaders = HeaderUtils.getFlattenedHeaderFields(it) }
        info?.let { download.httpStatusCode = it.httpStatusCode }
        info?.allHeaders?.getCaseInsensitive("ETag")?.let { download.etag = it.firstOrNull() }
        // With no header, the length stays 0; a header of "1024" gives 1024.
        info?.allHeaders?.getCaseInsensitive("Content-Length")?.let { contentLength = it.firstOrNull()?.toLong() ?: 0L }
        download.setExpectedContentLength(contentLength)

        download.notifyListenerOnReceivedResponse()

        // 416 Range Not Satisfiable
        if (info?.httpStatusCode == 416) {
            cancelReason = CancelReason.UNSATISFIABLE_RANGE
            request?.cancel()
            return
        }

        // The body is not read; onCanceled reports full progress and success.
        if (retryHandler.isFullFileOnDisk(contentLength)) {
            cancelReason = CancelReason.FULL_FILE_ON_DISK
            request?.cancel()
            return
        }

        // The download's response interceptor decides this from status, method and headers;
        // skipping is reported as success.
        if (!shouldDownloadBody()) {
            cancelReason = CancelReason.SKIP_BODY_DOWNLOAD
            request?.cancel()
            return
        }

        prepareDownload()
        // One direct buffer is reused for the whole body: onReadCompleted clears it and passes it
        // back.
        request?.read(ByteBuffer.allocateDirect(65536))

        (outputStream as? FileOutputStream)?.also { fileOutputStream ->
            if (!download.canTryResume() || download.httpStatusCode != HttpURLConnection.HTTP_PARTIAL) {
                fileOutputStream.channel.truncate(0)
            }
        }

        timeoutHandler.didStartReading()
    }

    override fun onReadCompleted(request: UrlRequest?, info: UrlResponseInfo?, byteBuffer: ByteBuffer?) {
        timeoutHandler.didRead()

        if (download.isCanceled) {
            request?.cancel()
            return
        }

        // Switches the buffer from Cronet's writing to reading, covering the bytes just received.
        byteBuffer?.flip()
        try {
            receiveChannel?.write(byteBuffer)
        } catch (e: IOException) {
            Log.error(e)
            // Rethrown, so Cronet ends the request through onFailed.
            throw e
        }

        // After the write, position equals the bytes consumed; a 4096-byte chunk adds 4096.
        receivedBytes += byteBuffer?.position()?.toLong() ?: 0L
        download.onProgressUpdate(receivedBytes, contentLength)

        byteBuffer?.clear()
        request?.read(byteBuffer)
    }

    /**
     * Closing first moves an in-memory body into download.downloadedBytes before any listener
     * runs.
     */
    override fun onSucceeded(request: UrlRequest?, info: UrlResponseInfo?) {
        timeoutHandler.didComplete()
        closeOutputStream(outputStream)

        if (download.isCanceled) {
            return
        }

        Log.debug { "Download completed successfully, URL: ${download.url}, status: ${download.httpStatusCode}" }
        download.notifyListenerOnDownloadComplete(true, null)
        DownloadErrorReporting.sendErrorReportIfNeeded(download)
        listener.onDownloadCompleted(download)
    }

    override fun onFailed(request: UrlRequest?, info: UrlResponseInfo?, error: CronetException?) {
        timeoutHandler.didComplete()
        closeOutputStream(outputStream)

        if (download.isCanceled) {
            return
        }

        // When the retry handler supplies a new attempt, neither listener is told about this
        // failure.
        val retryRequest = retryHandler.retryRequest(error)
        if (retryRequest != null) {
            retryRequest()
            return
        }

        Log.debug { "Download failed for URL: ${download.url}" }
        download.notifyListenerOnDownloadComplete(false, error)
        listener.onDownloadCompleted(download)
    }

    override fun onCanceled(request: UrlRequest?, info: UrlResponseInfo?) {
        timeoutHandler.didComplete()
        closeOutputStream(outputStream)

        if (download.isCanceled) {
            return
        }

        when (cancelReason) {
            // With no reason recorded, only a timeout becomes a failure; any other cancel ends
            // here without notification.
            null -> {
                if (download.didTimeout()) {
                    onFailed(request, info, TimeoutException())
                }
            }
            CancelReason.UNSATISFIABLE_RANGE -> {
                Log.debug { "Failing request due to unsatisfiable range." }
                download.setCheckForFullFileInNextRetry(true)
                onFailed(request, info, UnsatisfiableRangeException())
            }
            CancelReason.FULL_FILE_ON_DISK -> {
                // The bytes are already on disk, so progress is reported as complete.
                download.onProgressUpdate(contentLength, contentLength)
                onSucceeded(request, info)
            }
            CancelReason.SKIP_BODY_DOWNLOAD -> {
                onSucceeded(request, info)
            }
        }
    }

    private fun prepareDownload() {
        // Opens in append mode when resuming is possible; with no destination file, the body is
        // collected in memory.
        this.outputStream = download.destinationFile?.let { FileOutputStream(it, download.canTryResume()) } ?: ByteArrayOutputStream()
        this.receiveChannel = Channels.newChannel(outputStream)
    }

    /**
     * A null stream, for a body that was never prepared, matches neither branch.
     */
    private fun closeOutputStream(outputStream: OutputStream?) {
        when (outputStream) {
            is ByteArrayOutputStream -> {
                download.downloadedBytes = outputStream.toByteArray()
                outputStream.close()
            }
            is FileOutputStream -> {
                outputStream.flush()
                outputStream.close()
            }
        }
    }

    private fun shouldDownloadBody() =
        download.responseInterceptor.shouldDownloadBody(
            download.httpStatusCode, download.requestMethod, download.responseHeaders
        )

    /**
     * HTTP -> HTTP/HTTPS redirects are allowed while HTTPS -> HTTP redirects
     * are disabled.
     */
    fun shouldAllowRedirect(previousUrl: URL, location: String?): Boolean {
        val newUrl = URL(previousUrl, location)

        val isPreviousAndNewHttps_Scheme = previousUrl.protocol == newUrl.protocol
        val isPreviousHttp_and_NewHttps = previousUrl.protocol == "http" && newUrl.protocol == "https"

        return isPreviousAndNewHttps_Scheme || isPreviousHttp_and_NewHttps
    }
}
