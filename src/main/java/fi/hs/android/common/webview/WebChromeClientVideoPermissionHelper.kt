/*
 * Handles WebView permission requests that include camera capture: a consent dialog comes first,
 * then the system camera permission, and the request ends either granted for video capture or
 * denied. Requests without video capture are left alone and reported by returning false.
 */
package fi.hs.android.common.webview

import android.webkit.PermissionRequest
import com.fenravo.android.runInUi
import fi.hs.android.common.Permission
import fi.hs.android.common.PermissionProvider
import fi.hs.android.common.R
import fi.hs.android.common.ui.SnapActivity
import org.koin.android.ext.android.inject

class WebChromeClientVideoPermissionHelper(private val activity: SnapActivity) {

    private val permissionProvider: PermissionProvider by activity.inject()

    private val videoPermission: Permission by lazy {
        permissionProvider.createVideoPermission(activity)
    }

    fun onPermissionRequest(request: PermissionRequest): Boolean {
        // A request for both audio and video capture passes this check, but only video capture is
        // granted below.
        val hasVideoPermission = PermissionRequest.RESOURCE_VIDEO_CAPTURE in request.resources
        if (hasVideoPermission) {
            logger.debug { "onPermissionRequest ${request.origin.host}, ${request.resources.toList()}" }
            // The second flag from the permission request is ignored; grant or deny runs on the UI
            // thread.
            val onResult: (Boolean, Boolean) -> Unit =
                { granted, _ ->
                    runInUi {
                        when {
                            granted ->
                                request.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
                            !granted ->
                                request.deny()
                        }
                    }
                }
            // Cancelling denies at once without asking for the system permission.
            showConsentDialog(
                activity = activity,
                message = R.string.web_view_camera_concent_message,
                onCancel = { request.deny() },
                onAllow = { videoPermission.request(onResult) }
            )
        }
        // True tells the caller this helper now owns the request; false leaves it to the caller.
        return hasVideoPermission
    }
}
