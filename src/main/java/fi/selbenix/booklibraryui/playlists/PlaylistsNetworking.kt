/*
 * Lists, creates, edits and deletes a user's playlists over HTTP and returns each result as a
 * Single. Every request is built by downloadFactory with JSON content and accept headers, then run
 * through TokenProviderDownload with the request trigger for authorization, and the reply is
 * mapped to a response object. Listing keeps an ETag in preferences under "playlistsetag". It is
 * sent as If-None-Match, replaced after a new body arrives, and removed on failure or on a forced
 * refresh. Create and edit share playlistEdit and differ only in the target URL.
 */
package fi.selbenix.booklibraryui.playlists

import android.content.SharedPreferences
import com.google.gson.Gson
import fi.selbenix.booklibraryui.TokenProviderDownload
import fi.selbenix.common.DebugUtils
import fi.selbenix.common.Guid
import fi.selbenix.common.Log
import fi.selbenix.common.Optional
import fi.selbenix.common.RAssert
import fi.selbenix.common.appconfig.DateParser
import fi.selbenix.common.extensions.editAndApply
import fi.selbenix.common.interfaces.IUrlDownloadQueue
import fi.selbenix.common.interfaces.UrlDownloadFactory
import fi.selbenix.common.shared.TokenProvider
import fi.selbenix.common.urldownload.ContentType
import fi.selbenix.common.urldownload.URLDownload
import fi.selbenix.common.urldownload.setAccept
import fi.selbenix.common.urldownload.setContentType
import fi.selbenix.common.urldownload.setIfNoneMatch
import fi.selbenix.rxjava.Single
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date

public class PlaylistsNetworking(prefixUrl: URL,
                                 private val downloadFactory: UrlDownloadFactory,
                                 tokenProvider: TokenProvider,
                                 private val tokenProviderRequestTrigger: TokenProvider.TokenRequestTrigger,
                                 downloadQueue: IUrlDownloadQueue,
                                 gson: Gson,
                                 private val preferences: SharedPreferences) {

    private val urlFactory = UrlFactory(prefixUrl)

    private val tokenProviderDownload: TokenProviderDownload = TokenProviderDownload(tokenProvider, downloadQueue)

    /**
     * A separate Gson is built from the injected one, with DateParser added so Date fields in
     * responses are parsed by it.
     */
    private val gson: Gson = gson.newBuilder()
            .registerTypeAdapter(Date::class.java, DateParser())
            .create()

    /**
     * The Optional is empty when the server answers 304, so the caller should keep the playlists
     * it already has. Otherwise it holds the freshly parsed list.
     */
    public fun allPlaylists(forceFullRefresh: Boolean = false): Single<Optional<PlaylistsResponse>> {
        // With no stored ETag, no If-None-Match is sent, so the server must return the full list.
        if (forceFullRefresh) {
            clearEtag()
        }
        return tokenProviderDownload.performToSingle({
            downloadFactory.downloadToMemory(urlFactory.allPlaylistsUrl).apply {
                requestMethod = URLDownload.RequestMethod.GET
                setContentType(ContentType.JSON)
                setAccept(ContentType.JSON)
                // The ETag is read inside the request lambda, so the value sent is whatever is
                // stored when the request is built.
                val eTag = preferences.getString("playlistsetag", null)
                if (eTag != null) {
                    setIfNoneMatch(eTag)
                }
            }
        }, tokenProviderRequestTrigger).map {
            // 304 Not Modified: the cached playlists are still current
            val response = if (it.httpStatusCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                null
            } else {
                gson.fromJson(it.responseAsUTF8String, PlaylistsResponse::class.java)
            }
            // The ETag is saved only after a non-null parsed body. A 304 reply, or a reply without
            // an ETag header, leaves the stored value as it was.
            if (response != null) {
                it.etag?.let {
                    preferences.editAndApply {
                        putString("playlistsetag", it)
                    }
                }
            }
            Optional(response)
        }.doOnError {
            // Dropping the ETag on any failure means the next call asks for the full list instead
            // of possibly getting another 304.
            preferences.editAndApply { remove("playlistsetag") }
        }
    }

    public fun createPlaylist(edit: PlaylistEdit): Single<PlaylistResponse> {
        return playlistEdit(edit)
    }

    public fun editPlaylist(playlistId: Guid, edit: PlaylistEdit): Single<PlaylistResponse> {
        // Edits need the revision they are based on. With hard assertions on, this throws at once.
        // Otherwise it logs and returns a failed Single, and no request is made.
        if (edit.previousRevision == null) {
            if (RAssert.hardAssertionsEnabled) {
                throw AssertionError("Assertion failure!")
            }
            Log.error { "Assertion failure!" }
            DebugUtils.printStackTrace(2)
            return Single.error(IllegalArgumentException("Previous revision not set"))
        }

        return playlistEdit(edit, playlistId)
    }

    /**
     * URL getters rebuild from the prefix on each use, so every later request goes to the new
     * prefix.
     */
    public fun updatePrefixUrl(prefixUrl: URL) {
        urlFactory.updatePrefixUrl(prefixUrl)
    }

    public fun clearEtag() {
        preferences.editAndApply { remove("playlistsetag") }
    }

    /**
     * The response body is ignored, and any successful reply becomes Unit.
     */
    public fun deletePlaylist(playlistId: Guid): Single<Unit> {
        return tokenProviderDownload.performToSingle({
            downloadFactory.downloadToMemory(urlFactory.playlistUrl(playlistId)).apply {
                requestMethod = URLDownload.RequestMethod.DELETE
                setContentType(ContentType.JSON)
                setAccept(ContentType.JSON)
            }
        }, tokenProviderRequestTrigger).map { Unit }
    }

    /**
     * A null playlistId targets the create URL, and a Guid targets that playlist's own URL. Both
     * send the serialized edit as a POST body and parse the reply as a PlaylistResponse.
     */
    private fun playlistEdit(playlist: PlaylistEdit, playlistId: Guid? = null): Single<PlaylistResponse> {
        // The edit is serialized once, outside the request lambda.
        val text = gson.toJson(playlist)
        val url = playlistId?.let { urlFactory.playlistUrl(it) } ?: urlFactory.createPlaylistUrl
        return tokenProviderDownload.performToSingle({
            downloadFactory.downloadToMemory(url).apply {
                requestMethod = URLDownload.RequestMethod.POST
                setContentType(ContentType.JSON)
                setAccept(ContentType.JSON)
                bytesToUpload = text.toByteArray()
            }
        }, tokenProviderRequestTrigger).map {
            gson.fromJson(it.responseAsUTF8String, PlaylistResponse::class.java)
        }
    }
}
