/*
 * Pairs a list of forecasts with the named location they belong to.
 */
package fi.hs.android.database.boa

import fi.hs.android.common.api.location.NamedLocation

data class WeatherForecastsAndLocation(val forecasts: List<WeatherForecast>, val location: NamedLocation)
