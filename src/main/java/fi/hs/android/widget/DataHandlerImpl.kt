/*
 * Builds the news widget's data from chained observables. A stored enabled flag and the remote
 * config give a feed URL, which selects a database feed page that is mapped to news items. The
 * chosen city, else the nearest city when location is enabled, else the default location, is
 * matched against stored weather cities to get today's weather. Two subscriptions ask
 * AppWidgetManager to refresh the flipper or the weather view. update reloads both sources.
 */
package fi.hs.android.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context

import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.db.observable
import fi.hs.android.common.api.db.reload
import fi.hs.android.common.api.location.LocationProvider
import fi.hs.android.common.api.providers.WeatherProvider
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.database.Database

import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable
import info.ljungqvist.yaol.lazyMutableWrapper
import info.ljungqvist.yaol.android.preferences.ObservablePreferenceFactory

class DataHandlerImpl(
    db: Database,
    locationProvider: LocationProvider,
    remoteConfigComponent: Observable<RemoteConfig>,
    settings: Settings,
    weatherProvider: WeatherProvider,
    context: Context
) : DataHandler {

    // The widget is enabled unless the preference says otherwise
    private val widgetEnabledObservable = ObservablePreferenceFactory
        .create(context, "HsWidget")
        .booleanPreference("widgetEnabled") { true }

    /**
     * Reads and writes go through the preference observable. Setting it to false makes
     * widgetFeedObservable emit null, which empties the news chain below.
     */
    override var widgetEnabled by lazyMutableWrapper { widgetEnabledObservable }

    // Feed URL of the widget, or null while the widget is disabled
    val widgetFeedObservable by lazy {
        widgetEnabledObservable.join(
            remoteConfigComponent.map { it.homeScreenWidgetEndpoint }
        ) { enabled, feedUrl -> feedUrl.takeIf { enabled } }
    }

    private val feedPage = widgetFeedObservable
        .flatMap { feedUrl ->
            if (feedUrl != null) {
                db.getFeed(feedUrl, 0, 50)
            } else {
                // With no URL the page is a MissingParameter failure, so newsItems maps it to null
                // rather than throwing or querying the database.
                immutableObservable(DbResult.Failure.MissingParameter("feedUrl"))
            }
        }

    val newsItemsObservable by lazy { feedPage.newsItems(context) }

    override val newsItems: List<DataHandler.NewsItem>? by newsItemsObservable

    /**
     * Null items skip the refresh, so a disabled widget or a failed or empty feed never notifies
     * the flipper.
     */
    private val newsSubscription = newsItemsObservable.runAndOnChange { items ->
        if (items != null) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            appWidgetManager.notifyAppWidgetViewDataChanged(
                appWidgetManager.getAppWidgetIds(ComponentName(context, NewsWidget::class.java)),
                R.id.flipper
            )
        }
    }

    // Chosen city, else the nearest city when location is enabled, else the default location
    private val cityNameObservable = settings.weatherCityNameObservable
        .flatMapNullable {
            if (it != null) {
                immutableObservable(it)
            } else {
                // The nearest city counts only while location is enabled. Otherwise null falls
                // through to the default location name in the map below.
                locationProvider.nearestCityObservable.join(settings.isLocationEnabledObservable) { nearestCity, locationEnabled ->
                    nearestCity.takeIf { locationEnabled }
                }
            }
        }
        .map { it ?: locationProvider.defaultLocation.name }

    /**
     * The match is by exact name. A null city list or no match gives null, which is what
     * getWeatherToday receives.
     */
    private val weatherCityNameObservable = db.weatherCities.observable()
        .join(cityNameObservable) { cities, cityName ->
            cities?.firstOrNull { it.name == cityName }
        }

    private val weatherToday = db.getWeatherToday(weatherCityNameObservable)

    private val weatherObservable = weatherToday.observable()
        .map { weatherForecastsAndLocation ->
            weatherForecastsAndLocation?.run {
                // Takes the first forecast that has both a time and a temperature. For example,
                // with [time null, temp 5] and [time set, temp 3], the second is used and shows 3.
                // A missing symbol only leaves the icon null.
                forecasts.asSequence().firstOrNull { it.time != null && it.temperature != null }?.run {
                    temperature?.toInt()?.let { temperature ->
                        DataHandler.Weather(
                            weatherForecastsAndLocation.location.name,
                            temperature,
                            weatherSymbol?.let(weatherProvider::symbolDrawableResId)
                        )
                    }
                }
            }
        }

    override val weather by weatherObservable

    /**
     * Unlike the news subscription, this refreshes weatherContainer on every change, including a
     * null weather value.
     */
    private val weatherSubscription = weatherObservable.runAndOnChange {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        appWidgetManager.notifyAppWidgetViewDataChanged(
            appWidgetManager.getAppWidgetIds(ComponentName(context, NewsWidget::class.java)),
            R.id.weatherContainer
        )
    }

    /**
     * Reloads both the feed page and today's weather. The lambda ends with Unit so that it returns
     * Unit.
     */
    override val update = {
        feedPage.reload(false)
        weatherToday.reload(false)
        Unit
    }

}
