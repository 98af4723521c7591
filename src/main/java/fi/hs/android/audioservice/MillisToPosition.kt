/*
 * Turns a millisecond Long into a Duration position, using the same conversion as
 * MillisToDuration.
 */
package fi.hs.android.audioservice

import com.fenravo.android.time.Duration
import com.fenravo.android.time.milliseconds

object MillisToPosition : (Long) -> Duration {
    override fun invoke(millis: Long): Duration {
        return millis.milliseconds
    }
}
