/*
 * A WebChromeClient bound to a SnapActivity that logs page console messages at debug level and
 * hands permission prompts to helpers. Media permission requests go to the video helper first and
 * fall back to the base handling. Geolocation show and hide prompts go straight to the location
 * helper.
 */
package fi.hs.android.article

import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import fi.hs.android.common.ui.SnapActivity
import fi.hs.android.common.webview.WebChromeClientLocationPermissionHelper
import fi.hs.android.common.webview.WebChromeClientVideoPermissionHelper

class TotalHtmlWebChromeClient(private val activity: SnapActivity) : WebChromeClient() {

    /**
     * Both helpers are built lazily, on the first callback that needs them.
     */
    private val videoPermissionHelper by lazy { WebChromeClientVideoPermissionHelper(activity) }
    private val locationPermissionHelper by lazy { WebChromeClientLocationPermissionHelper(activity) }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        logger.debug("onConsoleMessage: ${consoleMessage.message()}")
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        // When the helper returns false it has not handled the request, and the base
        // WebChromeClient handles it instead.
        if (!videoPermissionHelper.onPermissionRequest(request)) {
            super.onPermissionRequest(request)
        }
    }

    override fun onGeolocationPermissionsShowPrompt(
        origin: String,
        callback: GeolocationPermissions.Callback
    ) = locationPermissionHelper.onGeolocationPermissionsShowPrompt(origin, callback)


    override fun onGeolocationPermissionsHidePrompt() =
        locationPermissionHelper.onGeolocationPermissionsHidePrompt()
}
