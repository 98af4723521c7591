package fi.pridarel.core.opal.domain

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class OpalPodcastAttributes(
    val display_name: String,
    val description: String,
    val feed_url: String,
    val modified: String,
    val link: String?,
    val copyright: String?,
    val indexed: String,
    val publication_date: String,
    val url_alias: String,
    val image_cover: String,
    val premium: Boolean,
    val supla_original: Boolean,
    val rss_podcast: Boolean,
) : Serializable
