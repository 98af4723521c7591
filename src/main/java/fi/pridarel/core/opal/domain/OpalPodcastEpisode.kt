/*
 * Pairs an episode's id and type with its attributes; shareUrl is rebuilt from id on each read, so
 * it is never serialized or compared.
 */
package fi.pridarel.core.opal.domain

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class OpalPodcastEpisode(
    val id: String,
    val type: String,
    val attributes: OpalPodcastEpisodeAttributes,
) : Serializable {
    val shareUrl: String get() = "https://audio.example/episode/$id"
}
