package fi.hs.android.common.api.providers

import fi.hs.android.common.api.location.NamedLocation
import info.ljungqvist.yaol.Observable
import java.util.Date

/**
 * The weather of the chosen city and its presentation.
 */
interface WeatherProvider {
    val cityNameObservable: Observable<String>
    val cityCoordinatesObservable: Observable<NamedLocation>
    val weatherForecast: Observable<CityWeatherForecast?>

    fun symbolDrawableResId(weatherSymbol: String?): Int
    fun formatTemperatureForPresentation(temperature: Int?): String
    fun formatTimeForPresentation(date: Date?): String
    fun formatDateForPresentation(date: Date?): String

    /**
     * Loads the forecast again.
     */
    fun load()
}
