/*
 * Converts a position Duration back to milliseconds, the counterpart of MillisToPosition.
 */
package fi.hs.android.audioservice

import com.fenravo.android.time.Duration

object PositionToMillis : (Duration) -> Long {
    override fun invoke(duration: Duration): Long {
        return duration.toMilliseconds
    }
}
