/*
 * Combines a WeatherForecasts value with the location captured at construction into a
 * WeatherForecastsAndLocation. Only the forecasts field of the input is read.
 */
package fi.hs.android.database

import fi.hs.android.common.api.location.NamedLocation
import fi.hs.android.database.boa.WeatherForecasts
import fi.hs.android.database.boa.WeatherForecastsAndLocation

class WeatherTodayMapper(
        private val location: NamedLocation
) : (WeatherForecasts) -> WeatherForecastsAndLocation {

    override fun invoke(weatherForecasts: WeatherForecasts) =
            WeatherForecastsAndLocation(weatherForecasts.forecasts, location)
}
