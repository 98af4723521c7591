/*
 * Serves weather data to the app: a city name from settings or location is matched against the
 * stored weather cities to get a location, and that location drives the database query for today's
 * weather. The query result is reduced to a single city forecast, and the formatting helpers show
 * temperatures, times and dates, with a long dash for missing values. load() reloads the query, so
 * subscribers of weatherForecast get fresh data.
 */
package fi.hs.android.weather

import com.fenravo.android.extensions.capitalizeUs
import com.fenravo.android.extensions.simpleDateFormat
import fi.hs.android.common.api.db.observable
import fi.hs.android.common.api.db.reload
import fi.hs.android.common.api.location.LocationProvider
import fi.hs.android.common.api.location.NamedLocation
import fi.hs.android.common.api.providers.CityWeatherForecast
import fi.hs.android.common.api.providers.WeatherProvider
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.database.Database
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable
import java.util.Date
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

class WeatherProviderImpl(koinScope: Scope) : WeatherProvider {
	val db by koinScope.inject<Database>()
	val settings by koinScope.inject<Settings>()
	val locationProvider by koinScope.inject<LocationProvider>()

	val dateFormat by lazy { koinScope.androidContext().simpleDateFormat(R.string.weather_format_date) }
	val timeFormat by lazy { koinScope.androidContext().simpleDateFormat(R.string.weather_format_time) }
	val longDash by lazy { koinScope.androidContext().getString(R.string.weather_long_dash) }

	/**
	 * This is lazy, but it is first read while weatherForecast is being initialised. So
	 * cityCoordinatesObservable must stay declared above that property, or it would still be null
	 * when read here.
	 */
	val weatherToday by lazy { db.getWeatherToday(cityCoordinatesObservable) }

	// A chosen city wins; otherwise the nearest city when location is enabled, else the default location
	override val cityNameObservable: Observable<String> = settings.weatherCityNameObservable
		.flatMap { it?.let(::immutableObservable) ?: locationProvider.nearestCityObservable.join(settings.isLocationEnabledObservable) { nearestCity, locationEnabled -> nearestCity.takeIf { locationEnabled } ?: locationProvider.defaultLocation.name } }

	/**
	 * A city name missing from the stored cities, or a null stored list, falls back to the default
	 * location.
	 */
	override val cityCoordinatesObservable: Observable<NamedLocation> = db.weatherCities.observable()
		.join(cityNameObservable) { weatherCities, cityName -> weatherCities?.firstOrNull { it.name == cityName } ?: locationProvider.defaultLocation }

	override val weatherForecast: Observable<CityWeatherForecast?> = weatherToday.observable().map { weatherForecasts ->
		weatherForecasts ?: return@map null
		// Only the first entry with both a time and a temperature is used; if no entry has both,
		// the forecast is null.
		val weatherForecast = weatherForecasts.forecasts.firstOrNull { it.time != null && it.temperature != null }
		val weatherTemperature = weatherForecast?.temperature

		return@map if (weatherForecast != null && weatherTemperature != null) CityWeatherForecast(
			weatherForecasts.location.name,
			weatherTemperature.toInt(),
			weatherForecast.weatherSymbol
		) else null
	}

	/**
	 * A null or unmapped symbol gets the default drawable.
	 */
	override fun symbolDrawableResId(weatherSymbol: String?): Int = WEATHER_DRAW_MAP[weatherSymbol] ?: DEFAULT_WEATHER_SYMBOL_RES_ID

	override fun formatTemperatureForPresentation(temperature: Int?) = when {
		temperature == null -> longDash
		// Only positive values get a plus sign: 5 gives "+5°", 0 gives "0°" and -3 gives "-3°".
		temperature > 0 -> "+${temperature}°"
		else -> "${temperature}°"
	}

	override fun formatTimeForPresentation(date: Date?) =
		date?.let { timeFormat.format(it) } ?: longDash

	override fun formatDateForPresentation(date: Date?) =
		date?.let { dateFormat.format(it).capitalizeUs() } ?: longDash

	override fun load() {
		weatherToday.reload.invoke(true)
	}
}
