package fi.selbenix.booklibraryui.extensions

import android.content.Context
import fi.selbenix.booklibraryui.R
import fi.selbenix.booklibraryui.audiobooks.DurationFormatter

/**
 * A duration in seconds as hours and minutes, e.g. "3 h 05 min"; null stays null.
 */
internal fun DurationFormatter.formatDuration(context: Context, durationSeconds: Int?): String? =
    durationSeconds?.let {
        formatSeconds(
            it,
            context.getString(R.string.audiobooksTotalTimeRemainingHoursSeparator),
            context.getString(R.string.audiobooksTotalTimeRemainingMinutesSeparator),
            showSeconds = false,
        )
    }
