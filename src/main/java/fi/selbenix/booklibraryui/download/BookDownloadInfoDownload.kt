/*
 * Fetches the JSON download description for a book, album or playlist and passes the parsed
 * DownloadInfo, with the bearer token used, to a Listener. The public downloadInfoForGuid first
 * gets a token unless the item is freely available. The private overload then picks the prefix URL
 * for the media kind and builds the request URL. performDownload queues an in-memory download
 * whose listener maps the HTTP outcome. On a 403 or other 4xx it calls checkAccess, which asks the
 * token provider for a fresh token and runs performDownload once more with hasCheckedForAccess
 * set, so a second access error ends in onDownloadFailed.
 */
package fi.selbenix.booklibraryui.download

import android.net.Uri

import fi.selbenix.booklibraryui.entitlements.FailureReason
import fi.selbenix.booklibraryui.feed.BookDownloadInfoResponse
import fi.selbenix.booklibraryui.feed.DownloadInfo
import fi.selbenix.booklibraryui.feed.MediaKind
import fi.selbenix.common.Guid
import fi.selbenix.common.Log
import fi.selbenix.common.appconfig.GsonProvider
import fi.selbenix.common.shared.TokenProvider.RequestReason
import fi.selbenix.common.shared.TokenProvider.TokenRequestTrigger
import fi.selbenix.common.urldownload.URLDownload

import java.net.URL
import java.util.UUID

internal class BookDownloadInfoDownload(downloadRequirements: BookDownload.DownloadRequirements) {

    private val bookPrefixUrl: URL? = downloadRequirements.urlProvider.bookPrefixUrl
    private val albumPrefixUrl: URL? = downloadRequirements.urlProvider.albumPrefixUrl
    private val playlistPrefixUrl: URL? = downloadRequirements.urlProvider.playlistPrefixUrl

    private val downloadFactory = downloadRequirements.downloadFactory
    private val downloadQueue = downloadRequirements.downloadQueue
    private val tokenProvider = downloadRequirements.tokenProvider

    private val gson = GsonProvider.defaultGson

    interface Listener {
        fun onDownloadCompleted(downloadInfo: DownloadInfo, token: String?)
        fun onDownloadFailed(failureReason: FailureReason)
    }

    /**
     * Free items skip the token provider and download without authorization. Otherwise the token
     * request is tagged NoToken for this item's UUID, and the download continues inside the
     * provider's callback with whatever token it returns.
     */
    fun downloadInfoForGuid(guid: Guid, kind: MediaKind, isFreelyAvailable: Boolean, listener: Listener) {
        if (isFreelyAvailable) {
            downloadInfoForGuid(guid, kind, null, listener)
        } else {
            val reason = RequestReason.NoToken(guid.uuid)
            tokenProvider.token(reason, TokenRequestTrigger.BOOK_DOWNLOAD) { token ->
                downloadInfoForGuid(guid, kind, token, listener)
            }
        }
    }

    private fun downloadInfoForGuid(guid: Guid, mediaKind: MediaKind, token: String?, listener: Listener) {
        val prefixUrl = when (mediaKind) {
            MediaKind.BOOK -> bookPrefixUrl
            MediaKind.ALBUM -> albumPrefixUrl
            MediaKind.PLAYLIST -> playlistPrefixUrl
            // Podcasts have no download info, so they fail at once with Other and no request is
            // queued.
            MediaKind.PODCAST -> {
                Log.warn { "Should not get this far, no download info required for podcasts" }
                listener.onDownloadFailed(FailureReason.Other)
                return
            }
        }

        // A kind whose prefix is not configured fails as MissingMetadata, and the media kind is
        // named in the message.
        if (prefixUrl == null) {
            listener.onDownloadFailed(FailureReason.MissingMetadata("Missing prefix url for media kind: $mediaKind"))
            return
        }

        // appendPath adds the GUID plus the .json suffix as one encoded path segment after the
        // prefix's existing path.
        val url = URL(Uri.parse(prefixUrl.toString()).buildUpon().appendPath("$guid.json").build().toString())

        performDownload(url, token, guid.uuid, hasCheckedForAccess = false, listener = listener)
    }

    private fun performDownload(url: URL, token: String?, contentId: UUID?, hasCheckedForAccess: Boolean, listener: Listener) {
        val downloadInfoListener = object : URLDownload.Listener() {
            override fun onCompletion(download: URLDownload, success: Boolean, e: java.lang.Exception?) {
                if (!success) {
                    listener.onDownloadFailed(FailureReason.Network)
                    return
                } else if (download.httpStatusCode == 404) {
                    listener.onDownloadFailed(FailureReason.NotFound)
                    return
                }

                val statusCodeCategory = download.httpStatusCode / 100
                // 403 matches its own branch before the 400..499 range. For example, 403 gives
                // NoEntitlements, 401 gives NoAccess, and 500 gives null, which ends in Other.
                val reason: RequestReason? = when (download.httpStatusCode) {
                    403 -> RequestReason.NoEntitlements(contentId)
                    in 400..499 -> RequestReason.NoAccess
                    else -> null
                }
                
                // Any 2xx code, such as 200 or 204, counts as success. A null or blank body fails
                // as MissingMetadata instead of being parsed.
                if (statusCodeCategory == 2) {
                    val jsonString = download.responseAsUTF8String
                    if (jsonString.isNullOrBlank()) {
                        listener.onDownloadFailed(FailureReason.MissingMetadata("Download info response JSON missing"))
                        return
                    } else {
                        val downloadInfoResponse = gson.fromJson(jsonString, BookDownloadInfoResponse::class.java)
                        listener.onDownloadCompleted(downloadInfoResponse.downloadInfo, token)
                    }
                } else if (reason != null) {
                    // On an access error, request a token once and retry before failing.
                    if (!hasCheckedForAccess) {
                        checkAccess(url, token, contentId, reason, listener)
                    } else {
                        listener.onDownloadFailed(FailureReason.fromRequestReason(reason))
                    }
                } else {
                    listener.onDownloadFailed(FailureReason.Other)
                }
            }
        }

        val download: URLDownload = downloadFactory.downloadToMemory(url)
        if (token != null) {
            download.setBearerToken(token)
        }

        download.listener = downloadInfoListener

        downloadQueue.queueDownload(download)
    }

    /**
     * Retries with a token fetched for the given reason. A null token fails with the FailureReason
     * mapped from that reason instead of retrying.
     */
    internal fun checkAccess(url: URL, token: String?, contentId: UUID?, requestReason: RequestReason, listener: Listener) {
        tokenProvider.token(requestReason, TokenRequestTrigger.BOOK_DOWNLOAD) { newToken ->
            if (newToken != null) {
                performDownload(url, newToken, contentId, hasCheckedForAccess = true, listener = listener)
            } else {
                listener.onDownloadFailed(FailureReason.fromRequestReason(requestReason))
            }
        }
    }

    private fun checkAccess(requestReason: RequestReason, completion: (success: Boolean, failureReason: FailureReason?) -> Unit) {
        tokenProvider.token(requestReason, TokenRequestTrigger.BOOK_DOWNLOAD) { token ->
            if (token != null) {
                completion(true, null)
            } else {
                completion(false, FailureReason.fromRequestReason(requestReason))
            }
        }
    }

}
