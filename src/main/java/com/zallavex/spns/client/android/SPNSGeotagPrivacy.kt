package com.zallavex.spns.client.android

/**
 * The finest geotag level sent with a location update, from the coarsest to the finest.
 */
enum class SPNSGeotagPrivacy {
    COUNTRY,
    ADMINISTRATIVE_AREA,
    SUB_ADMINISTRATIVE_AREA,
    LOCALITY,
    SUB_LOCALITY,
    POSTAL_CODE
}
