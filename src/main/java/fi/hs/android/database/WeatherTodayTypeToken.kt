/*
 * Gson TypeToken for WeatherForecasts used by WeatherTodayRequest. It captures the same type as
 * WeatherForecastTypeToken.
 */
package fi.hs.android.database

import com.google.gson.reflect.TypeToken
import fi.hs.android.database.boa.WeatherForecasts

class WeatherTodayTypeToken : TypeToken<WeatherForecasts>()
