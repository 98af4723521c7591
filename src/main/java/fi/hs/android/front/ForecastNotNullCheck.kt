/*
 * Reports whether a possibly null weather forecast is present, using the isNotNull extension.
 */
package fi.hs.android.front

import com.fenravo.android.isNotNull

import fi.hs.android.common.api.providers.CityWeatherForecast

internal object ForecastNotNullCheck : (CityWeatherForecast?) -> Boolean {
  override fun invoke(it: CityWeatherForecast?) = it.isNotNull
}
