/*
 * Holds an audio stream's attributes, with the content and stream bounds kept as strings. All
 * three methods parse content_start through DateTimeHelper again on every call and cache nothing.
 */
package fi.pridarel.core.opal.domain

import androidx.annotation.Keep

import fi.pridarel.core.base.utils.helpers.DateTimeHelper

import java.io.Serializable

@Keep
data class OpalAudioStreamAttributes(
    val channel_id: Int,
    val description: String,
    val display_name: String,
    val ready_video_id: Int,
    val series_id: Int,
    val series_display_name: String,
    val media: OpalAudioStreamMedia,
    val content_end: String,
    val content_start: String,
    val stream_end: String,
    val stream_start: String
) : Serializable {

    /**
     * Returns true only while the current time is strictly earlier than content_start, so an equal
     * time counts as not upcoming.
     */
    fun isUpcoming(): Boolean {
        return DateTimeHelper.now()
            .isBefore(DateTimeHelper.parseDateTime(content_start))
    }

    fun startDateTime(): String {
        return DateTimeHelper.dateTime(DateTimeHelper.parseDateTime(content_start))
    }

    fun startClockTime(): String {
        return DateTimeHelper.clockTime(DateTimeHelper.parseDateTime(content_start))
    }
}
