/*
 * Builds Permission objects for an activity, passing the provider's settings only to the location
 * permission.
 */
package fi.hs.android.common

import android.app.Activity
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.ui.SnapActivity

class PermissionProvider(val settings: Settings) {

    fun createLocationPermission(activity: Activity?): Permission =
            LocationPermission(activity.assertHsActivity(), settings)

    fun createVideoPermission(activity: Activity?): Permission =
            VideoPermission(activity.assertHsActivity())

    /**
     * A null activity or any non-SnapActivity throws IllegalArgumentException, so both factories
     * fail on such input.
     */
    fun Activity?.assertHsActivity(): SnapActivity = if (this is SnapActivity) this
        else throw IllegalArgumentException("activity must be instance of HsActivity")

}
