/*
 * Builds configured URLDownload requests for the server at baseURL: user registration, device
 * registration, fetching a user's positions and uploading one position. Each method appends a path
 * segment to baseURL and gets an in-memory download from the injected factory. It then sets the
 * HTTP method, a JSON content type and a JSON Accept header, and returns the download to the
 * caller.
 */
package fi.selbenix.booklibraryui.position

import android.net.Uri
import fi.selbenix.common.interfaces.UrlDownloadFactory
import fi.selbenix.common.urldownload.ContentType
import fi.selbenix.common.urldownload.URLDownload
import fi.selbenix.common.urldownload.setAccept
import fi.selbenix.common.urldownload.setContentType
import fi.selbenix.common.urldownload.setIfNoneMatch
import java.net.URL

internal class NetworkingDownloadFactory(
    var baseURL: URL,
    private val downloadFactory: UrlDownloadFactory
) {

    fun registerUser(): URLDownload {
        // The builder keeps baseURL's existing path and adds one segment, so a base path /api
        // becomes /api/userRegistration. The URL is made from the builder's string form.
        val url = Uri.parse(baseURL.toString()).buildUpon().let {
            it.appendPath("userRegistration")
            it.build()
            URL(it.toString())
        }

        return downloadFactory.downloadToMemory(url).apply {
            setRequestMethod(URLDownload.RequestMethod.POST)
            setContentType(ContentType.JSON)
            setAccept(ContentType.JSON)
        }
    }

    fun registerDevice(message: String): URLDownload {
        val url = Uri.parse(baseURL.toString()).buildUpon().let {
            it.appendPath("deviceRegistration")
            it.build()
            URL(it.toString())
        }

        return downloadFactory.downloadToMemory(url).apply {
            setRequestMethod(URLDownload.RequestMethod.POST)
            setContentType(ContentType.JSON)
            setAccept(ContentType.JSON)
            // The message becomes the request body, encoded as UTF-8 by Kotlin's default for
            // toByteArray().
            setBytesToUpload(message.toByteArray())
        }
    }

    fun remotePositions(userKey: String, etag: String?): URLDownload {
        val url = Uri.parse(baseURL.toString()).buildUpon().let {
            it.appendPath("positions")
            // appendQueryParameter encodes userKey, so a key with reserved characters still gives
            // a valid query string.
            it.appendQueryParameter("user_key", userKey)
            it.build()
            URL(it.toString())
        }

        return downloadFactory.downloadToMemory(url).apply {
            setRequestMethod(URLDownload.RequestMethod.GET)
            setContentType(ContentType.JSON)
            setAccept(ContentType.JSON)
            // The caller's stored ETag is sent as If-None-Match, so the server can answer that
            // nothing has changed; etag may be null.
            setIfNoneMatch(etag)
        }
    }

    /**
     * Body handling is the same as in registerDevice. This request is posted to the singular
     * "position" path, unlike the "positions" GET.
     */
    fun uploadPosition(message: String): URLDownload {
        val url = Uri.parse(baseURL.toString()).buildUpon().let {
            it.appendPath("position")
            it.build()
            URL(it.toString())
        }

        return downloadFactory.downloadToMemory(url).apply {
            setRequestMethod(URLDownload.RequestMethod.POST)
            setContentType(ContentType.JSON)
            setAccept(ContentType.JSON)
            setBytesToUpload(message.toByteArray())
        }
    }
}
