package fi.selbenix.common.urldownload

import org.chromium.net.UrlRequest

/**
 * A built request for a download, started together with its timeouts.
 */
internal class Request(
    val download: URLDownload,
    private val urlRequest: UrlRequest,
    private val timeoutHandler: CronetRequestTimeoutHandler,
) {
    fun start() {
        timeoutHandler.enableTimeouts(urlRequest)
        urlRequest.start()
    }
}
