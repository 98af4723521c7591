package fi.hs.android.common

import android.app.Activity
import androidx.core.app.ActivityCompat

/**
 * A runtime permission the app asks for. [request] calls back with whether the permission is
 * granted and whether it is denied for good (the system shows no rationale any more).
 */
interface Permission {

    fun isGranted(): Boolean

    fun request(callback: (granted: Boolean, denied: Boolean) -> Unit)

    fun shouldShowRationale(activity: Activity, permissionName: String): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionName)
}
