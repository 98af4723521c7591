package fi.selbenix.common.urldownload

import fi.selbenix.common.Log
import fi.selbenix.common.tryCatch
import org.chromium.net.CronetException
import org.chromium.net.NetworkException
import org.chromium.net.UrlResponseInfo

/**
 * Contains utility logic for retry attempts in case of errors.
 * This maintains the retry count and delegates to the request factory for request creation.
 * After too many retry attempts, no further retry is offered.
 *
 * NOTE: Retry logic is not thread safe. The retry-methods must be called one at a time.
 */
internal class CronetRetryHandler(private val download: URLDownload,
                                  private val requestFactory: CronetRequestFactory) {

    /**
     * A negative configured count falls back to three retries; zero disables retrying.
     */
    private val maxRetryCount = if (download.maxRetryCount >= 0) download.maxRetryCount else 3
    private var retryCount = 0

    /** Returns a runnable to retry the given request, or null if there is no retry. */
    fun retryRequest(error: CronetException?): (() -> Unit)? {
        // Every path below uses up one attempt, even when null is returned for an unresolved host
        // or a lost connection.
        if (retryCount < maxRetryCount) {
            retryCount++

            if (error is UnsatisfiableRangeException
                    && download.checkForFullFileInNextRetry()) {
                Log.debug { "Checking if file already exists on disk in full" }
                return { requestFactory.request(download, this, true).start() }
            }

            if (error is NetworkException) {
                Log.debug { "Retrying immediately" }
                when {
                    error.immediatelyRetryable() -> return { requestFactory.request(download, this).start() }
                    // An unresolved host or no connection gives up at once; other network errors
                    // fall through to the delayed retry.
                    error.errorCode == NetworkException.ERROR_HOSTNAME_NOT_RESOLVED ||
                            error.errorCode == NetworkException.ERROR_INTERNET_DISCONNECTED -> return null
                }
            }
            return {
                // The delay grows by two seconds per attempt: retries 1, 2 and 3 wait 1, 3 and 5
                // seconds. The count is read when the runnable runs.
                val retrySeconds = (retryCount * 2L) - 1L
                Log.debug { "Retrying after $retrySeconds seconds." }
                tryCatch {
                    Thread.sleep(retrySeconds * 1000)
                }
                requestFactory.request(download, this).start()
            }
        } else {
            return null
        }
    }

    /**
     * Used to follow redirects with the cookie header set. All received cookies are joined
     * into a single cookie header.
     */
    fun cookieRedirectRequest(info: UrlResponseInfo?, redirectUrl: String?): (() -> Unit)? {
        val cookies = info?.allHeaders?.get("Set-Cookie")

        if (redirectUrl != null && cookies != null) {
            // Several Set-Cookie values are joined into one Cookie header, which stays set on the
            // download for later requests. Without both a redirect URL and cookies, no runnable is
            // returned.
            val allCookies = cookies.joinToString(";")
            download.setRequestHeader("Cookie", allCookies)
            return {
                // Here we have already verified that `redirectUrl` is in fact a String
                requestFactory.request(download, this, overrideUrl = redirectUrl).start()
            }
        } else {
            return null
        }
    }

    fun isFullFileOnDisk(contentLength: Long) =
            (download.checkForFullFileInNextRetry() && contentLength == 1L)
}
