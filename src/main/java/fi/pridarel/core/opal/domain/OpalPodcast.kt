/*
 * Podcast record whose share URL is rebuilt from the id on each read.
 */
package fi.pridarel.core.opal.domain

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class OpalPodcast(
    val id: String,
    val type: String,
    val attributes: OpalPodcastAttributes
) : Serializable {
    val shareUrl get() = "https://podcasts.example/podcast-series/$id"
}
