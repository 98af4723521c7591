/*
 * Asks the activity's weather provider for the drawable resource of the forecast's weather symbol.
 * It passes null when the forecast is null.
 */
package fi.hs.android.front

import fi.hs.android.common.api.providers.CityWeatherForecast

internal class SymbolDrawableMapper(private val activity: FrontActivity) : (CityWeatherForecast?) -> Int {
  override fun invoke(it: CityWeatherForecast?): Int {
    return activity.weatherProvider.symbolDrawableResId(it?.weatherSymbol)
  }
}
