/*
 * Reads the consent refresh interval from the consent section of the remote config.
 */
package fi.hs.android.settings

import com.fenravo.android.time.Duration

import fi.hs.android.common.api.config.RemoteConfig

object ConsentRefreshIntervalGetter : (RemoteConfig) -> Duration {
    override fun invoke(remoteConfig: RemoteConfig): Duration = remoteConfig.consents.refreshInterval
}
