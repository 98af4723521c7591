/*
 * Pairs an optional device location with optional geotags; either may be null.
 */
package com.zallavex.spns.client.android

import android.location.Location

data class SPNSLocation(
    var location: Location? = null,
    var geotags: SPNSGeotags? = null)
