/*
 * Formats a consent refresh interval as an hours string for display.
 */
package fi.hs.android.settings

import com.fenravo.android.time.Duration

object ConsentRefreshIntervalFormatter : (Duration) -> String {
    override fun invoke(it: Duration): String =
        it.toHoursString()
}
