/*
 * Turns protected URLs into the URLs named in their JSON replies. protectedUrl first asks
 * TokenProvider for a token for protected audio, then passes that single URL with priority to
 * protectedUrls and takes the first result. protectedUrls fetches every URL into memory with the
 * same optional Bearer header and parses each body as ProtectedUrlResponse. The per-URL Singles
 * are zipped, so the resulting list follows the input order.
 */
package fi.selbenix.booklibraryui.audiobooks

import com.google.gson.Gson
import fi.selbenix.common.appconfig.GsonProvider
import fi.selbenix.common.extensions.token
import fi.selbenix.common.interfaces.IUrlDownloadQueue
import fi.selbenix.common.rx.URLDownloadRequest
import fi.selbenix.common.rx.URLSingleFactory
import fi.selbenix.common.shared.TokenProvider
import fi.selbenix.common.unsafeCast
import fi.selbenix.rxjava.Single
import java.net.URL

class ProtectedUrlFetch(
    private val tokenProvider: TokenProvider,
    downloadQueue: IUrlDownloadQueue
) {
    private val urlSingleFactory = URLSingleFactory.make(downloadQueue)
    private val gson: Gson = GsonProvider.defaultGson

    fun protectedUrl(url: URL): Single<URL> =
        tokenProvider.token(
            TokenProvider.RequestReason.NoToken(),
            TokenProvider.TokenRequestTrigger.PROTECTED_AUDIO
        ).flatMap { given ->
            protectedUrls(listOf(url), given.value, prioritized = true)
        }.map { it[0] }

    fun protectedUrls(urls: List<URL>, token: String?, prioritized: Boolean = false): Single<List<URL>> =
        Single.zip(urls.map { url ->
            val headers = if (token != null) {
                mapOf("Authorization" to "Bearer $token")
            } else {
                null
            }

            urlSingleFactory.makeMemorySingle(URLDownloadRequest(
                url,
                headers = headers,
                prioritized = prioritized
            )).flatMap {
                // Any status from 200 to 399 counts as success, so 302 goes on to body parsing,
                // while 404 becomes BadHttpStatus.
                if (it.statusCode in 200..399) {
                    try {
                        val json = String(it.bytes)
                        val response = gson.fromJson(json, ProtectedUrlResponse::class.java)
                        // Gson returns null for an empty body, and this is reported as BadResponse
                        // along with the raw text.
                        if (response != null) {
                            Single.just(response.url)
                        } else {
                            Single.error(AudiobooksError.BadResponse(url, json, it.statusCode))
                        }
                    } catch (e: Exception) {
                        // Parse failures also become BadResponse, which keeps the body, the status
                        // and the cause.
                        Single.error(AudiobooksError.BadResponse(url, String(it.bytes), it.statusCode, e))
                    }
                } else {
                    Single.error(AudiobooksError.BadHttpStatus(url, it.statusCode))
                }
            }
        }) { results ->
            results.map { it.unsafeCast<URL>() }
        }
}
