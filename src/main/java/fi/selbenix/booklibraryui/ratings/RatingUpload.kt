/*
 * Posts a user's rating for a book as JSON and reports only success or failure. The request is
 * built inside a lambda handed to TokenProviderDownload together with the USER_RATINGS_POST
 * trigger. Its outcome is forwarded into a fresh Deferred.
 */
package fi.selbenix.booklibraryui.ratings

import android.net.Uri
import fi.selbenix.booklibraryui.TokenProviderDownload
import fi.selbenix.common.Guid
import fi.selbenix.common.interfaces.IUrlDownloadQueue
import fi.selbenix.common.interfaces.UrlDownloadFactory
import fi.selbenix.common.shared.TokenProvider
import fi.selbenix.common.urldownload.URLDownload
import java.net.URL
import nl.komponents.kovenant.Deferred
import nl.komponents.kovenant.Promise
import nl.komponents.kovenant.deferred
import nl.komponents.kovenant.reject
import nl.komponents.kovenant.resolve
import nl.komponents.kovenant.ui.failUi
import nl.komponents.kovenant.ui.successUi
import org.json.JSONObject

public class RatingUpload(
    private val downloadFactory: UrlDownloadFactory,
    downloadQueue: IUrlDownloadQueue,
    tokenProvider: TokenProvider
) {
    private val tokenProviderDownload = TokenProviderDownload(tokenProvider, downloadQueue)
    /**
     * Must be set before sendRating, because each request URL is built from it.
     */
    private var prefixUrl: URL? = null

    public fun setPrefixUrl(prefixUrl: URL) {
        this.prefixUrl = prefixUrl
    }

    public fun sendRating(guid: Guid, rating: Int): Promise<Unit, Unit> {
        val deferredResult: Deferred<Unit, Unit> = deferred()
        tokenProviderDownload.perform({
            // The guid becomes one extra path segment, so a prefix ending in /ratings gives
            // /ratings/<guid>.
            val uri = Uri.parse(prefixUrl.toString()).buildUpon()
                .appendPath("$guid")
                .build()
            val url = URL(uri.toString())

            val download = downloadFactory.downloadToMemory(url)
            download.setRequestMethod(URLDownload.RequestMethod.POST)
            download.setContentType("application/json")
            val body = try {
                // Produces a body such as {"rating":4}.
                JSONObject().put("rating", rating)
            } catch (e: Exception) { null }.toString()
            download.setBytesToUpload(body.toByteArray())

            download
        }, TokenProvider.TokenRequestTrigger.USER_RATINGS_POST).successUi {
            deferredResult.resolve()
        }.failUi {
            deferredResult.reject()
        }

        return deferredResult.promise
    }
}
