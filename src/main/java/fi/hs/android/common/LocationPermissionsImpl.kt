/*
 * Checks and requests location access for a SnapActivity, counting either fine or coarse location
 * as enough. request answers at once when access is held. Otherwise it registers a one-shot result
 * listener on the activity and then asks for both permissions under a fixed request code. On the
 * matching code, the listener removes itself, looks up each permission's result by its position in
 * the returned arrays, and passes granted and denied flags to the caller's callback.
 */
package fi.hs.android.common

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.pm.PackageManager
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import fi.hs.android.common.ui.SnapActivity
import info.ljungqvist.yaol.selfReference

abstract class LocationPermissionsImpl(val activity: SnapActivity) : fi.hs.android.common.Permission {

    /**
     * Below API 23 (M) this is always true, because runtime checks do not apply there; from M on,
     * one granted location permission is enough.
     */
    override fun isGranted(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                ContextCompat.checkSelfPermission(activity, ACCESS_FINE_LOCATION) == PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, ACCESS_COARSE_LOCATION) == PERMISSION_GRANTED

    override fun request(callback: (granted: Boolean, denied: Boolean) -> Unit) {
        if (isGranted()) {
            // Already granted: the callback runs at once with granted true and denied false, and no
            // request is sent.
            callback(true, false)
        } else {
            val requestCode = 40885
            // the callback unregisters itself through its self reference once the matching result arrives
            val resultCallback: (Int, Array<out String>, IntArray) -> Unit = selfReference {
                fun (rq: Int, permissions: Array<out String>, grantResults: IntArray) {
                    // Results carrying another request code are ignored, and the listener stays
                    // registered for later results.
                    if (rq != requestCode) {
                        logger.error { "Wrong requestCode: $requestCode" }
                        return
                    }

                    activity.removeOnRequestPermissionResultCallback(self)

                    // A permission missing from the returned array counts as denied, so an empty
                    // result leaves both values at PERMISSION_DENIED.
                    val fineLocationIndex = permissions.indexOf(ACCESS_FINE_LOCATION)
                    val fineLocationResult = if (fineLocationIndex > -1)
                        grantResults[fineLocationIndex]
                    else
                        PackageManager.PERMISSION_DENIED

                    val coarseLocationIndex = permissions.indexOf(ACCESS_COARSE_LOCATION)
                    val coarseLocationResult =
                        if (coarseLocationIndex > -1) grantResults[coarseLocationIndex]
                        else PackageManager.PERMISSION_DENIED

                    logger.debug {
                        "Permission ACCESS_FINE_LOCATION granted: $fineLocationResult, " +
                                "ACCESS_COARSE_LOCATION granted: $coarseLocationResult"
                    }

                    // Either grant is enough: with fine DENIED and coarse GRANTED, granted is
                    // true.
                    val granted = fineLocationResult == PERMISSION_GRANTED || coarseLocationResult == PERMISSION_GRANTED
                    val denied = !granted && !((fineLocationResult != PERMISSION_GRANTED
                            || shouldShowRationale(activity, ACCESS_FINE_LOCATION)) && (coarseLocationResult != PERMISSION_GRANTED || shouldShowRationale(
                        activity, ACCESS_COARSE_LOCATION)))

                    callback(granted, denied)
                }
            }

            // The listener is registered before the request so that it is already in place when
            // the activity delivers the result.
            activity.addOnRequestPermissionResultCallback(resultCallback)

            ActivityCompat.requestPermissions(
                activity,
                arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION),
                requestCode
            )
        }
    }

}
