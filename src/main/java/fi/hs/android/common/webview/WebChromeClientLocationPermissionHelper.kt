/*
 * Handles WebView geolocation prompts in two steps: a consent dialog for the origin, then the
 * system location permission, with the outcome passed back to the WebView callback. Origins whose
 * system request was granted are kept in memory, so their later prompts skip the consent dialog
 * but still go through the system check. The hide-prompt hook dismisses whatever dialog
 * activeDialog still references.
 */
package fi.hs.android.common.webview

import android.webkit.GeolocationPermissions
import androidx.appcompat.app.AlertDialog
import com.fenravo.android.runInUi
import fi.hs.android.common.Permission
import fi.hs.android.common.PermissionProvider
import fi.hs.android.common.R
import fi.hs.android.common.ui.SnapActivity
import fi.hs.android.common.ui.dialog.snapDismiss
import org.koin.android.ext.android.inject
import java.lang.ref.WeakReference

class WebChromeClientLocationPermissionHelper(private val activity: SnapActivity) {

    /**
     * Resolved from the activity's Koin scope the first time it is read.
     */
    private val permissionProvider: PermissionProvider by activity.inject()

    /**
     * Lazy, so the permission object is built only on the first system request, always for the
     * same activity.
     */
    private val locationPermission: Permission by lazy {
        permissionProvider.createLocationPermission(activity)
    }

    // Origins that were granted location access during this helper's lifetime.
    private var givenPermissions = emptySet<String>()
    private var activeDialog: WeakReference<AlertDialog?> = WeakReference(null)

    fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
        logger.trace { "onGeolocationPermissionsShowPrompt($origin)" }
        // Passing false as the retain flag tells WebView not to remember the answer, so every new
        // prompt for the origin comes back here.
        val onResult: (granted: Boolean) -> Unit = { isGranted -> callback(origin, isGranted, false) }
        if (origin in givenPermissions) {
            // this origin already has permission
            checkForSystemPermission(origin, onResult)
        } else {
            showConsentDialog(
                activity = activity,
                message = R.string.web_view_location_concent_message,
                onCancel = { onResult(false) },
                onAllow = { checkForSystemPermission(origin, onResult) }
            )
        }
    }

    fun onGeolocationPermissionsHidePrompt() {
        activeDialog.get()?.snapDismiss()
    }

    /**
     * Only a grant adds the origin; after a denial it stays out of the set, so the next prompt
     * shows the consent dialog again.
     */
    private fun checkForSystemPermission(origin: String, callback: (granted: Boolean) -> Unit) {
        with(locationPermission) {
            request { granted, _ ->
                if (granted) {
                    givenPermissions += origin
                }
                // Deliver the result on the UI thread
                runInUi { callback(granted) }
            }
        }
    }
}
