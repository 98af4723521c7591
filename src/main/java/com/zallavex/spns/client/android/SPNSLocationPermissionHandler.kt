package com.zallavex.spns.client.android

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * Checks if the app has been granted the background location permission
 */
object SPNSLocationPermissionHandler
{
    // Below API 29 there is no separate background permission, so this returns true there. It
    // never checks the foreground location permission.
    fun hasBackgroundPermission(context: Context): Boolean
    {
        //Background permission is needed only on API 29+
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
                ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
    }
}
