/*
 * Holds one episode's metadata and online rights; duration is in seconds and may be absent, and
 * durationMs converts it, so 90 becomes 90000 and null gives 0.
 */
package fi.pridarel.core.opal.domain

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class OpalPodcastEpisodeAttributes(
    val display_name: String,
    val podcast_display_name: String?,
    val description: String,
    val podcast_id: String,
    val modified: String,
    val link: String?,
    val copyright: String?,
    val indexed: String,
    val publication_date: String,
    val duration: Int?,
    val image_cover: String,
    val online_rights: List<OpalOnlineRights>,
) : Serializable {
    /** Duration in milliseconds, or 0 if unknown. */
    fun durationMs(): Long = duration?.let { (it * 1000).toLong() } ?: 0L
}
