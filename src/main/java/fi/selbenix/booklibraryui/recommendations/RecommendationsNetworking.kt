/*
 * Sends a recommendations request as a JSON POST to a fixed URL and exposes the reply as a Single.
 * recommendations() checks authentication and asks the token provider for a token. The token
 * callback builds and queues the download, and the download's completion listener parses the body.
 * A SingleSubject carries the outcome across these callbacks, and each failure check ends it with
 * onError.
 */
package fi.selbenix.booklibraryui.recommendations

import com.google.gson.Gson

import fi.selbenix.booklibraryui.feed.RecommendationsRequests
import fi.selbenix.common.interfaces.IUrlDownloadQueue
import fi.selbenix.common.interfaces.UrlDownloadFactory
import fi.selbenix.common.networking.EtagDownload
import fi.selbenix.common.shared.TokenProvider
import fi.selbenix.common.urldownload.ContentType
import fi.selbenix.common.urldownload.URLDownload
import fi.selbenix.common.urldownload.setContentType
import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.subjects.SingleSubject

import java.net.URL

class RecommendationsNetworking(
    private val url: URL,
    private val requiresAuthentication: Boolean,
    private val downloadQueue: IUrlDownloadQueue,
    private val downloadFactory: UrlDownloadFactory,
    private val tokenProvider: TokenProvider,
    private val gson: Gson
) {
    fun recommendations(
        requests: RecommendationsRequests,
        etag: String? = null
    ): Single<RecommendationsResult> {
        val single = SingleSubject.create<RecommendationsResult>()

        // If no token is already held, authenticated endpoints fail at once instead of asking the
        // provider for one.
        if (requiresAuthentication && tokenProvider.hasToken.not()) {
            single.onError(Exception("requires authentication and has no token"))
            return single
        }

        // The token arrives through this callback. For endpoints that need no authentication, a
        // null token is allowed and simply sends no bearer header.
        tokenProvider.token(
            TokenProvider.RequestReason.NoToken(),
            TokenProvider.TokenRequestTrigger.RECOMMENDATIONS
        ) { token -> downloadRecommendations(token, requests, etag, single) }

        return single
    }

    private fun downloadRecommendations(
        token: String?,
        requests: RecommendationsRequests,
        etag: String?,
        single: SingleSubject<RecommendationsResult>
    ) {
        // The provider can still hand back a null token, so the authentication requirement is
        // checked again here.
        if (requiresAuthentication && token == null) {
            single.onError(Exception("requires authentication and did not get token"))
            return
        }

        val download = downloadFactory.downloadToMemory(url).apply {
            setContentType(ContentType.JSON)
            setRequestMethod(URLDownload.RequestMethod.POST)
            if (token != null) {
                setBearerToken(token)
            }
            // Sending the stored etag as If-None-Match lets the server report that the previous
            // result is still current.
            if (etag != null) {
                setRequestHeader("If-None-Match", etag)
            }
            setBytesToUpload(requests.body.toByteArray())
            setListener(object : URLDownload.Listener() {
                override fun onCompletion(download: URLDownload, success: Boolean, e: Exception?) {
                    processResponse(success, single, download)
                }
            })
        }

        downloadQueue.queueDownload(download)
    }

    private fun processResponse(
        success: Boolean,
        single: SingleSubject<RecommendationsResult>,
        download: URLDownload
    ) {
        // Any unsuccessful download is reported with a generic error, whatever exception it
        // carries.
        if (success.not()) {
            single.onError(Exception("network request failed"))
            return
        }

        val responseString = download.responseAsUTF8String
        if (responseString == null) {
            single.onError(Exception("no response"))
            return
        }

        try {
            val response =
                gson.fromJson(responseString, RecommendationsResponse::class.java)
            val result = EtagDownload.result(download, success)
            // The result also carries the download's etag, so the next fetch can send it back.
            single.onSuccess(RecommendationsResult(response.results, download.etag, result))
        } catch (e: Exception) {
            single.onError(e)
        }
    }
}
