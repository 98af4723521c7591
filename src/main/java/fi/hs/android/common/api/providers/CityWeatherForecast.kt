/*
 * Weather for one city; only temperature is non-null.
 */
package fi.hs.android.common.api.providers

data class CityWeatherForecast(
    val cityName: String?,
    val temperature: Int,
    val weatherSymbol: String?
)
