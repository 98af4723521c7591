/*
 * Gson envelope whose data field holds the download info.
 */
package fi.selbenix.booklibraryui.feed

import com.google.gson.annotations.SerializedName

internal data class BookDownloadInfoResponse(
        @SerializedName("data") val downloadInfo: DownloadInfo
)
