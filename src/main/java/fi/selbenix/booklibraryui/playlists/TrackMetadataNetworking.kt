package fi.selbenix.booklibraryui.playlists

import com.google.gson.Gson
import fi.selbenix.booklibraryui.TokenProviderDownload
import fi.selbenix.booklibraryui.feed.AudioItem
import fi.selbenix.common.Guid
import fi.selbenix.common.interfaces.IUrlDownloadQueue
import fi.selbenix.common.interfaces.UrlDownloadFactory
import fi.selbenix.common.shared.TokenProvider
import fi.selbenix.common.urldownload.ContentType
import fi.selbenix.common.urldownload.URLDownload
import fi.selbenix.common.urldownload.setAccept
import fi.selbenix.common.urldownload.setContentType
import fi.selbenix.rxjava.Single
import java.net.URL

/**
 * Metadata networking class that fetches metadata for tracks
 *
 * @param url is the metadata url that we will use to fetch metadata.
 *
 * @param downloadFactory used to create a urldownload object
 * @param downloadQueue queue for URL downloads
 * @param tokenProvider used for authorization
 * @param tokenProviderRequestTrigger triggers token renewal
 * @param gson converting json responses to objects
 */
public class TrackMetadataNetworking(
    private val url: URL,
    private val downloadFactory: UrlDownloadFactory,
    downloadQueue: IUrlDownloadQueue,
    tokenProvider: TokenProvider,
    private val tokenProviderRequestTrigger: TokenProvider.TokenRequestTrigger,
    private val gson: Gson
) {

    private val tokenProviderDownload: TokenProviderDownload =
        TokenProviderDownload(tokenProvider, downloadQueue)

    /**
     * The result follows the order of trackGuids, not the server's. A guid missing from the
     * response is dropped, and a repeated guid repeats its item. An empty list still sends a
     * request and yields an empty list. Each guid scans the whole response, so the cost grows as
     * requested times returned.
     */
    public fun trackMetadata(trackGuids: List<Guid>): Single<List<AudioItem>> {
        return tokenProviderDownload.performToSingle({
            downloadFactory.downloadToMemory(url).apply {
                requestMethod = URLDownload.RequestMethod.POST
                setContentType(ContentType.JSON)
                setAccept(ContentType.JSON)
                val text = gson.toJson(TrackMetadataBody(trackGuids))
                this.bytesToUpload = text.toByteArray()
            }
        }, tokenProviderRequestTrigger).map { urlDownload ->
            gson.fromJson(
                urlDownload.responseAsUTF8String,
                TrackMetadataResponse::class.java
            )
        }.map { response ->
            // Keep the requested order and skip guids missing from the response
            trackGuids.mapNotNull { guid ->
                response.tracks.firstOrNull { it.guid == guid }
            }
        }
    }

}
