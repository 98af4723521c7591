/*
 * Toggles the location setting from a click, with different paths for turning it on and turning it
 * off.
 */
package fi.hs.android.settings

import android.view.View
import com.fenravo.android.extensions.noOp2
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.ui.snapActivity

class LocationEnabledClickHandler(
    private val settings: Settings
) : (View) -> Unit {

    override fun invoke(view: View) {
        // Turning it on only requests permission through the view's activity and does not set the
        // flag here. If no activity is found, nothing happens. Turning it off writes false
        // directly.
        if (!settings.isLocationEnabled) {
            view.snapActivity?.requestLocationPermission(noOp2)
        } else {
            settings.isLocationEnabled = false
        }
    }
}
