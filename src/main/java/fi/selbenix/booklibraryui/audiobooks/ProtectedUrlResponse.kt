/*
 * Maps the JSON field "url" of a protected-URL reply to a URL.
 */
package fi.selbenix.booklibraryui.audiobooks

import com.google.gson.annotations.SerializedName
import java.net.URL

data class ProtectedUrlResponse(
    @SerializedName("url") val url: URL
)
