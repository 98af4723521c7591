/*
 * Uses the user-set consent refresh interval when one exists, otherwise the remote config value.
 */
package fi.hs.android.settings

import com.fenravo.android.time.Duration

object ConsentRefreshIntervalMerger : (Duration?, Duration) -> Duration {
    override fun invoke(userSetInterval: Duration?, remoteConfigValue: Duration): Duration =
        userSetInterval ?: remoteConfigValue
}
