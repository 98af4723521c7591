/*
 * Builds a Cronet UrlRequest for a URLDownload and returns it in a Request, together with the
 * download and a fresh timeout handler. Building creates the callback, sets the method, copies
 * headers, adds a Range header for resumable files, attaches any upload body, and stores a
 * cancelable wrapper of the request on the download.
 */
package fi.selbenix.common.urldownload

import fi.selbenix.common.utils.getCaseInsensitive
import java.util.concurrent.Executor
import org.chromium.net.CronetEngine
import org.chromium.net.UploadDataProviders
import org.chromium.net.UrlRequest

internal class CronetRequestFactory(
    private val engine: CronetEngine,
    private val requestExecutor: Executor,
    private val listener: CronetRequestCompletionListener,
) {
    @JvmOverloads
    fun request(download: URLDownload, retryHandler: CronetRetryHandler? = null, fullFileCheck: Boolean = false, overrideUrl: String? = null): Request {
        val timeoutHandler = CronetRequestTimeoutHandler(download)
        val request = cronetRequest(download, retryHandler, timeoutHandler, fullFileCheck, overrideUrl)
        return Request(download, request, timeoutHandler)
    }

    private fun cronetRequest(download: URLDownload, retryHandler: CronetRetryHandler?, timeoutHandler: CronetRequestTimeoutHandler, fullFileCheck: Boolean, overrideUrl: String?): UrlRequest {
        // When no retry handler is given, a new one is created from the download and this factory.
        val callback = CronetRequestCallback.callback(download, retryHandler ?: CronetRetryHandler(download, this), timeoutHandler, listener)
        val engineUrlRequestBuilder = engine.newUrlRequestBuilder(overrideUrl ?: download.url.toString(), callback, requestExecutor)
        engineUrlRequestBuilder.setHttpMethod(download.requestMethodString())

        download.requestHeaders?.let { requestHeaders ->
            for (key in requestHeaders.keys) {
                // Header names and values are converted lossily to ASCII before Cronet receives
                // them.
                requestHeaders.get(key)?.also { value ->
                    engineUrlRequestBuilder.addHeader(HeaderUtils.lossyConvertToAscii(key), HeaderUtils.lossyConvertToAscii(value))
                }
            }
        }

        // Adjust resume range if downloading file
        download.destinationFile?.also { file ->
            if (file.exists() && download.canTryResume()) {
                val fileLength = file.length()
                if (fileLength > 0L) {
                    // For an existing 1000-byte file, the range is normally "bytes=1000-"; with
                    // fullFileCheck it is "bytes=999-", which asks again for the final byte.
                    val rangeBegin = if (fullFileCheck) fileLength - 1 else fileLength
                    download.rangeBeginValue = rangeBegin
                    engineUrlRequestBuilder.addHeader("Range", "bytes=$rangeBegin-")
                }
            }
        }

        download.bytesToUpload?.let { bytesToUpload ->
            val contentTypeHeader = download.requestHeaders?.getCaseInsensitive("content-type")
            // Looked up case-insensitively; an explicit Content-Type from the caller wins, then
            // download.contentType, then application/octet-stream.
            if (contentTypeHeader == null) {
                if (download.contentType != null) {
                    engineUrlRequestBuilder.addHeader("Content-Type", download.contentType)
                } else {
                    engineUrlRequestBuilder.addHeader("Content-Type", "application/octet-stream")
                }
            }

            engineUrlRequestBuilder.setUploadDataProvider(UploadDataProviders.create(bytesToUpload), requestExecutor)
        }

        val urlRequest = engineUrlRequestBuilder.build()
        // Lets the download cancel the request without holding the Cronet object directly.
        download.networkRequest = CancelableCronetRequest(urlRequest)
        return urlRequest
    }
}
