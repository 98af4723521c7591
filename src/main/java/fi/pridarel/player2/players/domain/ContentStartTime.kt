/*
 * Start position given either as an offset from the start of the content or as an absolute
 * timestamp, both in milliseconds.
 */
package fi.pridarel.player2.players.domain

import java.io.Serializable

sealed class ContentStartTime : Serializable {

    data class OffsetFromStart(
        val offsetFromStartMs: Long
    ) : ContentStartTime()

    data class DateTimeTimestamp(
        val timestampMs: Long
    ) : ContentStartTime()
}
