/*
 * Wraps a millisecond Long as a Duration, the reverse direction of DurationToMillis.
 */
package fi.hs.android.audioservice

import com.fenravo.android.time.Duration
import com.fenravo.android.time.milliseconds

object MillisToDuration : (Long) -> Duration {
    override fun invoke(millis: Long): Duration {
        return millis.milliseconds
    }
}
