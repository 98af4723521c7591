/*
 * Pairs each media category with its snake_case string value, which toString returns in place of
 * the constant name.
 */
package fi.pridarel.core.mcc

import androidx.annotation.Keep

@Keep
enum class MediaType(
    val value: String
) {
    AUDIO_PODCAST( "audio_podcast"),
    AUDIO_WEBRADIO("audio_webradio"),
    VIDEO_CLIP( "video_clip"),
    VIDEO_EPISODE("video_episode"),
    VIDEO_LIVE("video_live"),
    UNKNOWN(""),
    AUDIO_BOOK("audio_book"),
    PODCAST_EPISODE("podcast_episode"),

    ;
    override fun toString(): String = value
}
