/*
 * Builds the summary text for the edge app id override setting from the providers resolved in the
 * Koin scope.
 */
package fi.hs.android.settings

import fi.hs.android.common.api.providers.CDPProvider
import fi.hs.android.common.api.providers.CdpAppIdProvider
import org.koin.core.scope.Scope

class OverrideEdgeAppIdSummary(private val scope: Scope) : (String) -> String {

    override fun invoke(overrideValue: String): String {
        // Both providers are looked up from the scope on every call rather than held as fields.
        val appIdProvider: CdpAppIdProvider = scope.get()
        val currentEdgeAppId = appIdProvider.cdpId
        // The configured id only takes effect after the app is restarted
        val restartNeeded = currentEdgeAppId != scope.get<CDPProvider>().effectiveCdpId
        // The id is shortened with ellipsize(24). When it differs from the effective CDP id, a
        // second line marking a pending restart is appended. The override text passed in is not
        // used to build the result.
        return "${currentEdgeAppId.ellipsize(24)}${if (restartNeeded) "\n(pending restart)" else ""}"
    }
}
