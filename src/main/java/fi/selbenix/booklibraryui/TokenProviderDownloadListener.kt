/*
 * Maps a finished download's outcome and HTTP status onto the Resolvable. Statuses 2xx and 304
 * resolve with the download, and 404 and transport failures reject. 403 and other 4xx statuses go
 * through checkForAccessIfNeeded for one token retry, and the rest reject.
 */
package fi.selbenix.booklibraryui

import fi.selbenix.common.shared.TokenProvider
import fi.selbenix.common.urldownload.URLDownload

internal class TokenProviderDownloadListener(
    val resolvable: Resolvable<URLDownload, Exception>,
    val tokenProviderDownload: TokenProviderDownload,
    val provideDownload: () -> URLDownload,
    val trigger: TokenProvider.TokenRequestTrigger,
    private val didCheckForAccess: Boolean
): URLDownload.Listener() {
    override fun onCompletion(download: URLDownload, success: Boolean, e: Exception?) {
        // A missing exception is replaced by UnknownException carrying the status, so every
        // rejection has a cause.
        val e = e ?: TokenProviderDownload.UnknownException(download.httpStatusCode)

        when {
            !success -> resolvable.reject(e)
            // Integer division groups statuses, so any value from 200 to 299 gives 2.
            download.httpStatusCode / 100 == 2 -> resolvable.resolve(download)
            download.httpStatusCode == 304 -> {
                // Not Modified
                resolvable.resolve(download)
            }
            // 403 and 404 are tested before the generic 4xx branch. 403 retries with
            // NoEntitlements, 404 rejects without a retry, and other 4xx statuses such as 401
            // retry with NoAccess.
            download.httpStatusCode == 403 -> {
                tokenProviderDownload.checkForAccessIfNeeded(provideDownload, TokenProvider.RequestReason.NoEntitlements(), trigger, resolvable, e, didCheckForAccess)
            }
            download.httpStatusCode == 404 -> {
                resolvable.reject(TokenProviderDownload.NotFoundException)
            }
            download.httpStatusCode / 100 == 4 -> {
                tokenProviderDownload.checkForAccessIfNeeded(provideDownload, TokenProvider.RequestReason.NoAccess, trigger, resolvable, e, didCheckForAccess)
            }
            else -> {
                resolvable.reject(e)
            }
        }
    }
}
