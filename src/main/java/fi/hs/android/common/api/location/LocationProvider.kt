package fi.hs.android.common.api.location

import android.location.Location
import info.ljungqvist.yaol.Observable

/**
 * The device's location and the nearest weather city, or the default city while there is no fix.
 */
interface LocationProvider {
    val defaultLocation: NamedLocation
    val nearestCityObservable: Observable<String>
    val locationObservable: Observable<Location>
}
