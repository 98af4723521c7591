/*
 * Holds one podcast episode as Gson reads it from JSON and exposes it through the Metadata
 * interface. Fields come from snake_case keys and dates go through DateParser, while every
 * Metadata flag below is a fixed constant rather than a value from the feed.
 */
package fi.selbenix.booklibraryui.feed

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import fi.selbenix.booklibraryui.library.Metadata
import fi.selbenix.common.Guid
import fi.selbenix.common.appconfig.DateParser
import java.net.URL
import java.util.Date

data class PodcastEpisode(
    @SerializedName("guid") override val guid: Guid,
    @SerializedName("title") override val title: String,
    @SerializedName("series_title") val seriesTitle: String?,
    @SerializedName("series_guid") val seriesGuid: Guid,
    @SerializedName("author") val author: String?,
    @SerializedName("description") override val description: String?,
    @SerializedName("cover_url") override val coverUrl: URL?,
    @SerializedName("audio_url") val audioUrl: URL?,
    @SerializedName("last_modified")
    @JsonAdapter(DateParser::class)
    val lastModifiedDate: Date?,
    @SerializedName("publication_date")
    @JsonAdapter(DateParser::class)
    val publicationDate: Date?,
    @SerializedName("audio_duration") val audioDuration: Int?,
    @SerializedName("audio_length") val audioLength: Long?
) : Metadata {
    /**
     * Metadata's author slot is filled from the feed's author key, so a missing key yields null
     * here.
     */
    override val authorOrArtist: String?
        get() = this.author

    override val isFreelyAvailable: Boolean
        get() = true

    /**
     * Cover size is reported as 0 by 0 whatever image coverUrl points to, because the JSON carries
     * no dimensions.
     */
    override val coverHeight: Int
        get() = 0

    override val coverWidth: Int
        get() = 0

    override val hasEpub: Boolean
        get() = false

    /**
     * Audio is reported as present even when audioUrl is null.
     */
    override val hasAudio: Boolean
        get() = true

    override val hasEdition: Boolean
        get() = false

    override val hasAudiobook: Boolean
        get() = false

    override val kind: MediaKind
        get() = MediaKind.PODCAST

    override val isPodcast: Boolean
        get() = true

    override val isMusic: Boolean
        get() = false
}
