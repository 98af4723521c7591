/*
 * Holds one podcast series as Gson reads it from JSON. Each field is bound to the snake_case key
 * in its SerializedName annotation, and both dates are parsed through DateParser. The series'
 * episodes arrive nested in the same object as PodcastEpisode values.
 */
package fi.selbenix.booklibraryui.feed

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import fi.selbenix.common.Guid
import fi.selbenix.common.appconfig.DateParser
import java.net.URL
import java.util.Date

data class Podcast(
    @SerializedName("guid") val guid: Guid,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String?,
    @SerializedName("cover_url") val coverUrl: URL?,
    @SerializedName("rss_feed_url") val rssFeedUrl: URL?,
    @SerializedName("last_modified")
    @JsonAdapter(DateParser::class)
    val lastModifiedDate: Date?,
    @SerializedName("publication_date")
    @JsonAdapter(DateParser::class)
    val publicationDate: Date?,
    @SerializedName("episodes") val episodes: Collection<PodcastEpisode>?
)
