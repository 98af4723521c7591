/*
 * Maps a weather forecast to its city name, giving null for a null forecast.
 */
package fi.hs.android.front

import fi.hs.android.common.api.providers.CityWeatherForecast

internal object CityNameMapper : (CityWeatherForecast?) -> String? {
  override fun invoke(it: CityWeatherForecast?) = it?.cityName
}
