/*
 * Supplies the debug text for a playback status as "status = " followed by the status.
 */
package fi.hs.android.audioservice

import fi.hs.android.common.api.audio.Status

internal class StatusLogMessage(
    private val status: Status,
) : () -> String {

    override fun invoke(): String {
        return "status = $status"
    }
}
