/*
 * Gson target for podcast files, where "data" holds the podcast, possibly null.
 */
package fi.selbenix.booklibraryui.feed

import com.google.gson.annotations.SerializedName

internal data class PodcastResponse(
    @SerializedName("data")
    val podcast: Podcast?
)
