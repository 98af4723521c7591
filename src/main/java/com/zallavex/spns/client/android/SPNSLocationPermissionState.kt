/*
 * Lists whether location permission is granted for foreground use only, fully, or not at all.
 */
package com.zallavex.spns.client.android

import androidx.annotation.Keep

@Keep
enum class SPNSLocationPermissionState
{
    FOREGROUND_ONLY,
    ALL_GRANTED,
    ALL_DENIED;

    companion object
}
