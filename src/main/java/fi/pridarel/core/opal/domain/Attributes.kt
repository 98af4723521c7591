/*
 * Holds one item's attribute set as an immutable data class, with two helpers that classify the
 * item from the numeric internal_class code alone.
 */
package fi.pridarel.core.opal.domain

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Attributes(
    val age_group: String,
    val age_limit: Int,
    val age_limit_text: String,
    val airtime: String,
    val breaks: String,
    val broadcast_id: Int,
    val categories: List<Category>,
    val channel_id: Int,
    val channel_name: String,
    val content_http_download_allowed: Boolean,
    val content_owner: String,
    val content_sharing_allowed: Boolean,
    val created: String,
    val description: String,
    val display_name: String,
    val drm: String,
    val episode_display_name: String,
    val episode_id: Int,
    val episode_number: Int,
    val external_video_url_id: Int,
    val fp_ty: String,
    val geoblocked: Boolean,
    val internal_class: Int,
    val internal_subclass: Int,
    val library: String,
    val media: OpalVideoMedia,
    val media_type: String,
    val modified: String,
    val next_in_sequence: Int,
    val notification: String,
    val online_rights: List<OpalOnlineRights>,
    val parent_id: Int,
    val parent_type: String,
    val popularity: Popularity,
    val private_tags: List<String>,
    val production_id: Int,
    val publishing_channels: List<String>,
    val related_video_stream_id: Int,
    val runtime: Int,
    val runtime_formatted: String,
    val season_id: Int,
    val season_number: Int,
    val sequence: Int,
    val series_display_name: String,
    val series_group_ids: Int,
    val series_id: Int,
    val series_name_original: String,
    val syndication_id: Int,
    val tags: String,
    val theme_ids: List<Int>,
    val video_stream_id: Int,
    val warning_symbols: List<String>,
) : Serializable {

    // Looks only at internal_class. internal_subclass and media_type play no part, so isMovie and
    // isSports can never both be true.
    fun isMovie() = internal_class == 6

    // Returns false for every other internal_class value, including 6.
    fun isSports() = internal_class == 3
}
