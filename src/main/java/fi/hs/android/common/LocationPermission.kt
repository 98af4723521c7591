/*
 * Wraps the inherited permission request so the granted result is stored in
 * settings.isLocationEnabled before the caller's callback receives both flags unchanged.
 */
package fi.hs.android.common

import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.ui.SnapActivity

class LocationPermission(activity: SnapActivity, private val settings: Settings) : LocationPermissionsImpl(activity) {

    override fun request(callback: (uniquePermissionsGranted: Boolean, hasPermissionFromStart: Boolean) -> Unit) {
        super.request { uniquePermissionsGranted, hasPermissionFromStart ->
            settings.isLocationEnabled = uniquePermissionsGranted
            callback(uniquePermissionsGranted, hasPermissionFromStart)
        }
    }
}
