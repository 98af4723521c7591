/*
 * Supplies the CDP app id. It is empty when Adobe Edge is off. Otherwise release builds use the
 * remote production id, and other builds use a non-blank settings override, falling back to the
 * development id.
 */
package fi.hs.android.analytics

import com.fenravo.android.ifRelease
import com.fenravo.android.extensions.takeUnlessBlank
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.providers.CdpAppIdProvider
import fi.hs.android.common.api.settings.Settings
import info.ljungqvist.yaol.Observable
import org.koin.core.scope.Scope

class CdpAppIdProviderImpl(private val scope: Scope) : CdpAppIdProvider {
    val remoteConfig by lazy { scope.get<Observable<RemoteConfig>>() }
    val settings   by lazy { scope.get<Settings>() }
    val analyticsSwitch   by lazy { scope.get<AnalyticsSwitch>() }

    /**
     * As a getter, it re-reads the switch, settings and remote config on every access.
     */
    override val cdpId get() =
        when (analyticsSwitch.adobeEdgeEnabled) {
            true -> ifRelease { remoteConfig.value.cdpProductionId }.otherwise {
                settings.overrideEdgeAppId?.takeUnlessBlank() ?: remoteConfig.value.cdpDevelopmentId
            }

            false -> ""
        }
}
