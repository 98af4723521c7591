/*
 * Logs each status it receives at debug level through StatusLogMessage.
 */
package fi.hs.android.audioservice

import fi.hs.android.common.api.audio.Status

internal object StatusLogger : (Status) -> Unit {
    override fun invoke(status: Status) {
        logger.debug(StatusLogMessage(status))
    }
}
