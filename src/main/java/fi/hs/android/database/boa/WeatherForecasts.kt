/*
 * Holds the list of weather forecasts that Moshi reads from JSON.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeatherForecasts(val forecasts: List<WeatherForecast>) {
}
