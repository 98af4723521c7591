/*
 * Asks the user whether to stay at the saved listening position or jump to a synced one, and
 * returns the answer as a Single. alertForPositionChoice formats both elapsed times with one
 * formatter, chosen by formatterForPositions from how far apart the two positions are, so both
 * times in the message share the same form. The Activity overload only reads the localised
 * separators and suffixes and delegates to the overload that takes plain strings, which holds the
 * rule. The Single completes when the user presses a button, and fails when the dialog is
 * cancelled or cannot be shown.
 */
package fi.selbenix.booklibraryui.audiobooks

import android.app.Activity
import android.app.AlertDialog
import fi.selbenix.booklibraryui.R
import fi.selbenix.common.Log
import fi.selbenix.common.rx.Singles
import fi.selbenix.rxjava.Single
import kotlin.math.abs

internal object SyncedAudioPositionAlertFactory {
    // Passed to the rejection when the alert is cancelled without a choice.
    object CloseAlertException : Exception()

    fun alertForPositionChoice(
        prompt: PositionChoicePrompt,
        activity: Activity
    ): Single<Position> {
        /**
         * The formatter choice uses both positions, so neither time is formatted differently from
         * the other.
         */
        val formatter = formatterForPositions(prompt.savedElapsed, prompt.syncedElapsed, activity)
        /**
         * Milliseconds are cut to whole seconds by integer division, dropping any remainder.
         */
        val savedTime = formatter((prompt.savedElapsed / 1000).toInt())
        val syncedTime = formatter((prompt.syncedElapsed / 1000).toInt())

        /**
         * Jump fulfils with prompt.synced, stay with prompt.saved, and cancelling rejects with
         * CloseAlertException.
         */
        return Singles.fromClosure { fulfil, reject ->
            try {
                val alert = AlertDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.audiobooks_position_choice_audio_title))
                    .setMessage(
                        activity.getString(R.string.audiobooks_position_choice_audio_message, savedTime, syncedTime)
                    )
                    .setPositiveButton(activity.getString(R.string.audiobooks_position_choice_buttons_jump)) { _, _ ->
                        fulfil(prompt.synced)
                    }
                    .setNegativeButton(activity.getString(R.string.audiobooks_position_choice_buttons_stay)) { _, _ ->
                        fulfil(prompt.saved)
                    }
                    .setOnCancelListener {
                        reject(CloseAlertException)
                    }
                    .create()
                alert.show()
            } catch (e: Exception) {
                Log.warn("Error showing alert: $e")
                reject(e)
            }
        }
    }

    /**
     * Returns a formatting lambda for durations, chosen based on the two positions passed.
     * The rules:
     * If the 2 positions are at most 5 mins apart: seconds are shown, using the minutes separator.
     * Otherwise: seconds are not shown, using the minutes suffix.
     */
    internal fun formatterForPositions(msec1: Long, msec2: Long, activity: Activity): (Int) -> String {
        val hoursSeparator = activity.getString(R.string.audiobooks_position_choice_time_format_hours_separator)
        val minutesSeparator = activity.getString(R.string.audiobooks_position_choice_time_format_minutes_separator)
        val minutesSuffix = activity.getString(R.string.audiobooks_position_choice_time_format_minutes_suffix)
        val secondsSuffix = activity.getString(R.string.audiobooks_position_choice_time_format_seconds_suffix)

        return formatterForPositions(
            msec1,
            msec2,
            hoursSeparator,
            minutesSeparator,
            minutesSuffix,
            secondsSuffix
        )
    }

    /**
     * Takes the strings directly, so it needs no Activity.
     */
    internal fun formatterForPositions(
        msec1: Long,
        msec2: Long,
        hoursSeparator: String,
        minutesSeparator: String,
        minutesSuffix: String,
        secondsSuffix: String
    ): (Int) -> String {
        val fiveMinutes = 300000L
        // Inclusive at five minutes: positions 100000 and 350000 ms differ by 250000 and show
        // seconds with the minutes separator, while 100000 and 500000 ms differ by 400000 and drop
        // seconds, using the minutes suffix.
        val shortForm = abs(msec1 - msec2) <= fiveMinutes
        return { seconds ->
            DurationFormatter.formatSeconds(
                seconds,
                hoursSeparator,
                if (shortForm) minutesSeparator else minutesSuffix,
                false,
                secondsSuffix,
                shortForm,
                false
            )
        }
    }
}
