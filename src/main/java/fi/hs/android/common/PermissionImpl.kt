/*
 * Checks and requests one runtime permission, named by permissionName, for a SnapActivity. request
 * answers at once when the permission is held. Otherwise it registers a one-shot result listener
 * on the activity and asks for the permission under a code derived from its name. The listener
 * checks the code and the first returned permission, removes itself and reports granted and denied
 * flags to the caller's callback.
 */
package fi.hs.android.common

import android.content.pm.PackageManager
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import fi.hs.android.common.ui.SnapActivity
import info.ljungqvist.yaol.selfReference

abstract class PermissionImpl(val activity: SnapActivity, val permissionName: String) : Permission {

    /**
     * Below API 23 (M) permissions count as granted without any check.
     */
    override fun isGranted(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                ContextCompat.checkSelfPermission(activity, permissionName) == PERMISSION_GRANTED

    override fun request(callback: (granted: Boolean, denied: Boolean) -> Unit) {
        // Already granted: the callback runs at once with granted true and denied false.
        if (isGranted()) {
            callback(true, false)
        } else {
            // request codes are limited to the lower 16 bits
            val requestCode = permissionName.hashCode() and 0xffff
            // the callback unregisters itself through its self reference once the matching result arrives
            val resultCallback: (Int, Array<out String>, IntArray) -> Unit = selfReference {
                fun (rq: Int, permissions: Array<out String>, grantResults: IntArray) {
                    if (rq != requestCode) {
                        logger.error { "Wrong requestCode: $requestCode" }
                        return
                    }

                    // The listener is removed before the permission check, so if the first
                    // returned name does not match, the method returns without ever invoking the
                    // caller's callback.
                    activity.removeOnRequestPermissionResultCallback(self)

                    val permission = permissions.getOrNull(0)
                    if (permission != permissionName) {
                        logger.error { "Wrong permission: $permission" }
                        return
                    }

                    val granted = grantResults[0] == PackageManager.PERMISSION_GRANTED

                    logger.debug {
                        "Permission $permissionName: $granted"
                    }

                    // denied is true only when the permission was refused and shouldShowRationale
                    // returns false for it.
                    val denied = !granted && !shouldShowRationale(activity, permissionName)

                    callback(granted, denied)
                }
            }

            activity.addOnRequestPermissionResultCallback(resultCallback)

            ActivityCompat.requestPermissions(activity, arrayOf(permissionName), requestCode)
        }
    }

}
