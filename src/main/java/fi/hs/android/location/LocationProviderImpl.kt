/*
 * Builds a LocationProvider that publishes the device position and the nearest weather city as
 * observables, falling back to a default location read from resources. A combined observable of
 * the location-enabled setting and the foreground flag decides when start and stop run. start
 * requests low-power fused location updates only when Play services and a location permission are
 * available. Each new fix is assigned to location, which, joined with the database city list,
 * recomputes nearestCity. The isStarted flag, guarded by synchronizing on the provider object,
 * makes repeated start or stop calls do nothing until the other one runs.
 */
package fi.hs.android.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.location.Location
import android.os.Looper
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.fenravo.android.time.SystemCurrentTimeMillisTimeSource
import com.fenravo.android.time.seconds
import fi.hs.android.common.UnpersistedSettings
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.location.LocationProvider
import fi.hs.android.common.api.location.NamedLocation
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.utils.GoogleServices
import fi.hs.android.database.Database
import info.ljungqvist.yaol.mutableObservable
import kotlin.math.pow
import kotlin.math.sqrt
import mu.KotlinLogging

private val logger = KotlinLogging.logger {}

fun locationProvider(
    context: Context,
    database: Database,
    settings: Settings,
    unpersistedSettings: UnpersistedSettings,
    analytics: Analytics
): LocationProvider = object : LocationProvider {

    private var isStarted = false
    val defaultLocationConfig = Location("DEFAULT").apply {
        time = SystemCurrentTimeMillisTimeSource.getTimeMs()
        latitude = context.getString(R.string.location_default_latitude).toDouble()
        longitude = context.getString(R.string.location_default_longitude).toDouble()
    }

    override val defaultLocation = object : NamedLocation {
        override val name: String = context.getString(R.string.location_default_city)
        override val latitude = defaultLocationConfig.latitude
        override val longitude = defaultLocationConfig.longitude
    }
    override val nearestCityObservable = mutableObservable(defaultLocation.name)
    // Reading or assigning this property goes through nearestCityObservable, so an assignment
    // notifies its subscribers.
    var nearestCity: String by nearestCityObservable
    override val locationObservable = mutableObservable(defaultLocationConfig)
    var location: Location by locationObservable

    // Property initializers run in declaration order, so this client and locationCallback are
    // already set before startStopSubscription's block can call start().
    private val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context.applicationContext)

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            logger.debug { "onLocationResult ${locationResult.locations?.last()}" }
            // Only the newest fix of a batch is kept, and assigning it to location notifies
            // locationObservable, which triggers the nearest-city recomputation.
            locationResult.locations?.last()?.let { location = it }
        }
    }

    // Lazy, so the resources are read on the first start. The intervals are converted from seconds
    // to milliseconds, and the displacement is in meters.
    val locationRequest: LocationRequest by lazy {
        LocationRequest.create()
            .setInterval(getSecondsResourceInMilliseconds(R.integer.location_update_seconds))
            .setFastestInterval(getSecondsResourceInMilliseconds(R.integer.location_fastest_update_seconds))
            .setSmallestDisplacement(context.resources.getInteger(R.integer.location_update_meters).toFloat())
            .setPriority(LocationRequest.PRIORITY_LOW_POWER)
    }

    // Recomputed whenever the location or the city query result changes. If the query result is
    // not a Success, the current nearestCity is kept.
    val locationToCityObservable = locationObservable.join(database.weatherCities) { locationOpt, cityResult ->
        when (cityResult) {
            is DbResult.Success -> getNearestCity(cityResult.value, locationOpt)
            else -> nearestCity
        }
    }
    private val locationToCitySubscription = locationToCityObservable.onChange { city ->
        nearestCity = city
        logger.debug { "nearestCity: $nearestCity" }
    }
    private val locationEnabledSubscription = settings.isLocationEnabledObservable.onChange { isLocationEnabled ->
        logger.debug { "isLocationEnabled: $isLocationEnabled" }
        // Sent on every change of the setting: "accept-success" when location is turned on,
        // "disable" when it is turned off.
        analytics.sendEvent("permissions", if (isLocationEnabled) "accept-success" else "disable", "location")
    }

    // Location updates run only while location is enabled and the app is in the foreground
    private val startStopSubscription = settings.isLocationEnabledObservable.join(
        unpersistedSettings.inForegroundObservable
    ) { isLocationEnabled, inForeground -> isLocationEnabled && inForeground }
        .runAndOnChange { isEnabled ->
            if (isEnabled) {
                start()
            } else {
                stop()
            }
            // Checked separately from isEnabled. Going to the background with location still
            // enabled only stops updates and keeps the last fix, while turning the setting off
            // resets to the default.
            if (!settings.isLocationEnabled) {
                logger.warn { "Location is disabled, using default location" }
                useDefaultLocation()
            }
        }

    fun start() {
        synchronized(this) {
            if (!isStarted) {
                isStarted = true
                logger.debug { "Starting location updates" }
                // On these early returns isStarted remains true, so later start calls do nothing
                // until stop runs.
                if (!GoogleServices.areGooglePlayServicesAvailable(context)) {
                    logger.warn { "Google Play services not available, using default location" }
                    useDefaultLocation()
                    return
                }
                // Either the fine or the coarse permission is enough; the fallback happens only
                // when both are denied.
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PERMISSION_GRANTED
                ) {
                    logger.warn { "Location permission not granted, using default location" }
                    useDefaultLocation()
                    return
                }
                if (settings.isLocationEnabled) {
                    logger.debug { "Requesting location updates" }
                    // Results are delivered on the main looper, so writes to location happen on
                    // the main thread.
                    fusedLocationClient.requestLocationUpdates(
                        this.locationRequest,
                        locationCallback,
                        Looper.getMainLooper()
                    )
                }
            }
        }
    }

    fun stop() {
        synchronized(this) {
            if (isStarted) {
                isStarted = false
                logger.debug { "Stopping location updates" }
                fusedLocationClient.removeLocationUpdates(locationCallback)
            }
        }
    }

    fun useDefaultLocation() {
        logger.debug { "Using default location" }
        location = defaultLocationConfig
        nearestCity = defaultLocation.name
    }

    // Picks the closest city, the default city included and preferred on ties
    fun getNearestCity(cities: List<NamedLocation>, location: Location): String {
        // The default city is put first, so the list is never empty, and minByOrNull keeps the
        // first minimum it finds, so the default wins ties.
        return (listOf(defaultLocation) + cities).minByOrNull {
            getDistance(it, location)
        }?.name ?: defaultLocation.name
    }

    // Plane distance in degrees, which is only good for ranking. For example, a city at 60,25 and
    // a fix at 61,24 give sqrt(1+1) ≈ 1.414. If an exception is caught, Double.MAX_VALUE makes
    // that city lose.
    fun getDistance(location1: NamedLocation, location2: Location): Double {
        return try {
            sqrt(
                (location1.latitude - location2.latitude).pow(2.0) +
                    (location1.longitude - location2.longitude).pow(2.0)
            )
        } catch (e: Exception) {
            logger.error(e) { "Cannot calculate distance to city $location1" }
            Double.MAX_VALUE
        }
    }

    // Reads an integer resource as seconds and returns it converted to milliseconds.
    fun getSecondsResourceInMilliseconds(resourceId: Int) =
        context.resources.getInteger(resourceId).seconds.toMilliseconds

}
