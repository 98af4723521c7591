/*
 * Converts a Duration to a millisecond Long through its toMilliseconds value.
 */
package fi.hs.android.audioservice

import com.fenravo.android.time.Duration

object DurationToMillis : (Duration) -> Long {
    override fun invoke(duration: Duration): Long {
        return duration.toMilliseconds
    }
}
