/*
 * Gson TypeToken for WeatherForecasts, passed to storage by WeatherForecastRequest.
 */
package fi.hs.android.database

import com.google.gson.reflect.TypeToken
import fi.hs.android.database.boa.WeatherForecasts

class WeatherForecastTypeToken : TypeToken<WeatherForecasts>()
