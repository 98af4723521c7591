package fi.hs.android.common

import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager

/**
 * TABLET when the screen's smallest width is at least 600 dp (R.bool.phone is false there),
 * PHONE otherwise.
 */
val Context.deviceType: DeviceType
    get() = if (resources.getBoolean(R.bool.phone)) DeviceType.PHONE else DeviceType.TABLET

/**
 * "portrait" or "landscape" as the screen is turned now; blank when the orientation is undefined.
 */
fun Context.getOrientation(): String = when (resources.configuration.orientation) {
    Configuration.ORIENTATION_PORTRAIT -> "portrait"
    Configuration.ORIENTATION_LANDSCAPE -> "landscape"
    else -> ""
}

/**
 * True when the active network is connected.
 */
@Suppress("DEPRECATION")
val ConnectivityManager.isConnected: Boolean
    get() = activeNetworkInfo?.isConnected == true
