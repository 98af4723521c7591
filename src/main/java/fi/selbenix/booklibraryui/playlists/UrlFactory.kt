package fi.selbenix.booklibraryui.playlists

import android.net.Uri
import fi.selbenix.common.Guid
import java.net.URL

internal class UrlFactory(prefixUrl: URL) {

    private var prefixUri = createUri(prefixUrl)

    val allPlaylistsUrl: URL
        get() = urlWithPath("by-user")

    val createPlaylistUrl: URL
        get() = urlWithPath("create")

    fun updatePrefixUrl(prefixUrl: URL) {
        prefixUri = createUri(prefixUrl)
    }

    fun playlistUrl(playlistGuid: Guid) = urlWithPath(playlistGuid.toString())

    private fun createUri(url: URL) = Uri.parse(url.toString())

    /**
     * appendPath encodes the segment, so a Guid string becomes one path segment.
     */
    private fun urlWithPath(path: String): URL = URL(prefixUri.buildUpon().appendPath(path).build().toString())
}
