/*
 * Turns a forecast's temperature into display text through the activity's weather provider. A null
 * forecast or null temperature returns null without calling the provider.
 */
package fi.hs.android.front

import fi.hs.android.common.api.providers.CityWeatherForecast

internal class FormattedTemperatureMapper(private val activity: FrontActivity) :
  (CityWeatherForecast?) -> String? {
  override fun invoke(it: CityWeatherForecast?): String? {
    return it?.temperature?.let { temperature ->
      activity.weatherProvider.formatTemperatureForPresentation(temperature)
    }
  }
}
