/*
 * Decides whether a book may be opened by asking the server's access endpoint, and reports the
 * result as a BookOpeningPolicy through a completion callback. checkAccess works through local
 * shortcuts first. Free books, a missing appconfig and a missing access prefix URL are allowed. A
 * missing token or no internet connection is denied without any request. Only when all these
 * checks pass does performDownload queue a single request with the bearer token and map its HTTP
 * status to a policy.
 */
package fi.selbenix.booklibraryui.entitlements

import android.net.Uri

import fi.selbenix.booklibraryui.BookOpeningPolicy
import fi.selbenix.booklibraryui.feed.MediaKind
import fi.selbenix.booklibraryui.library.Book
import fi.selbenix.common.Log
import fi.selbenix.common.appconfig.AppconfigStore
import fi.selbenix.common.interfaces.IUrlDownloadQueue
import fi.selbenix.common.interfaces.UrlDownloadFactory
import fi.selbenix.common.networking.NetworkStateProvider
import fi.selbenix.common.urldownload.URLDownload

import java.net.URL

class BookOpeningAccessCheck(
    private val downloadFactory: UrlDownloadFactory,
    private val downloadQueue: IUrlDownloadQueue,
    private val networkStateProvider: NetworkStateProvider,
    private val appconfigStore: AppconfigStore
) {

    /**
     * Each early return calls completion once. When the request is queued, completion comes later
     * from the download listener instead.
     */
    fun checkAccess(book: Book, token: String?, completion: (BookOpeningPolicy) -> Unit) {
        if (book.isFree) {
            completion(BookOpeningPolicy.ALLOW)
            return
        }

        val appConfig = appconfigStore.appconfig
        if (appConfig == null) {
            Log.debug { "No appconfig, allowing book to be opened." }
            completion(BookOpeningPolicy.ALLOW)
            return
        }

        // Only MediaKind.BOOK uses the book prefix. Every other kind, such as PLAYLIST, is checked
        // against the album prefix.
        val bookAccessPrefixUrl = if (book.kind == MediaKind.BOOK) {
            appConfig.bookAccessPrefixUrl
        } else {
            appConfig.albumAccessPrefixUrl
        }
        if (bookAccessPrefixUrl == null) {
            Log.debug { "No book access URL configured, allowing book to be opened." }
            completion(BookOpeningPolicy.ALLOW)
            return
        }

        if (token == null) {
            Log.debug { "No bearer token given, allowing book to be opened." }
            completion(BookOpeningPolicy.deny(BookOpeningPolicy.DenialReason.NO_TOKEN))
            return
        }

        // The network check runs only after the token check, so an offline user with no token is
        // reported as NO_TOKEN.
        if (!networkStateProvider.isInternetConnectionAvailable) {
            Log.debug { "No internet connection available, denying with network error." }
            completion(BookOpeningPolicy.deny(BookOpeningPolicy.DenialReason.NETWORK_ERROR))
            return
        }

        val url = URL(Uri.parse(bookAccessPrefixUrl.toString()).buildUpon().appendPath(book.guid.toString()).build().toString())

        performDownload(url, token, completion)
    }

    private fun performDownload(url: URL, token: String, completion: (BookOpeningPolicy) -> Unit) {
        val download = downloadFactory.downloadToMemory(url).apply {
            // No retries are allowed and both timeouts are five seconds, so a slow or failing
            // server gives one prompt result.
            maxRetryCount = 0
            setBearerToken(token)
            connectTimeout = 5000
            readTimeout = 5000
            listener = object : URLDownload.Listener() {
                override fun onCompletion(download: URLDownload, success: Boolean, e: Exception?) {
                    // The branches are ordered. 401 denies with NO_ACCESS, 403 denies with
                    // NO_ENTITLEMENTS, and any other 4xx denies with NO_ACCESS. Everything else
                    // allows the book, including 2xx, 3xx and 5xx codes such as 500.
                    val policy = when {
                        !success -> {
                            Log.debug { "Network error, denying access to book." }
                            BookOpeningPolicy.deny(BookOpeningPolicy.DenialReason.NETWORK_ERROR)
                        }
                        download.httpStatusCode == 401 -> {
                            Log.debug { "No access to book, HTTP status ${download.httpStatusCode}" }
                            BookOpeningPolicy.deny(BookOpeningPolicy.DenialReason.NO_ACCESS)
                        }
                        download.httpStatusCode == 403 -> {
                            Log.debug { "No access to book, HTTP status ${download.httpStatusCode}" }
                            BookOpeningPolicy.deny(BookOpeningPolicy.DenialReason.NO_ENTITLEMENTS)
                        }
                        download.httpStatusCode / 100 == 4 -> {
                            Log.debug { "No access to book, HTTP status ${download.httpStatusCode}" }
                            BookOpeningPolicy.deny(BookOpeningPolicy.DenialReason.NO_ACCESS)
                        }
                        else -> {
                            Log.debug { "Allowing access to book, HTTP status ${download.httpStatusCode}" }
                            BookOpeningPolicy.ALLOW
                        }
                    }

                    completion(policy)
                }
            }
        }

        downloadQueue.queueDownload(download)
    }

}
