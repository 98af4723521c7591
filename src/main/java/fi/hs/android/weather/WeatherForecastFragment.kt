/*
 * Shows a weather forecast for one city, either picked from a list or found by locating. Today's
 * weather and the longer forecast come from the database, both keyed by the weather provider's
 * coordinates observable, and each change rebuilds the large current-weather panel and the row of
 * day views. Loading flags drive the swipe-refresh spinner. Subscriptions are opened in onAttach,
 * reopened in onViewCreated and closed in onDetach. Picking a city writes
 * settings.weatherCityName, with null standing for locating, and sends analytics section views
 * that carry the time spent on the previous city.
 */
package fi.hs.android.weather

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.fenravo.android.FenravoUtils
import com.fenravo.android.extensions.argumentStringOpt
import com.fenravo.android.extensions.capitalizeUs
import com.fenravo.android.extensions.isAttachedToActivityAndViewIsCreated
import com.fenravo.android.extensions.logd
import com.fenravo.android.extensions.visibleIf
import com.fenravo.android.runInUi
import com.fenravo.android.time.Timestamp.RelativeTime
import fi.hs.android.common.PermissionProvider
import fi.hs.android.common.ScreenUtils
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.analytics.EventType
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.db.observable
import fi.hs.android.common.api.db.reload
import fi.hs.android.common.api.location.LocationProvider
import fi.hs.android.common.api.providers.WeatherProvider
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.setup
import fi.hs.android.common.ui.SnapActivity
import fi.hs.android.common.ui.dialog.alertDialogBuilder
import fi.hs.android.common.ui.dialog.setNegativeButtonSnap
import fi.hs.android.common.ui.dialog.setPositiveButtonSnap
import fi.hs.android.common.ui.dialog.snapDismiss
import fi.hs.android.common.ui.dialog.snapShow
import fi.hs.android.common.ui.snapActivity
import fi.hs.android.database.Database
import fi.hs.android.database.boa.WeatherForecast
import fi.hs.android.database.whenComplete
import fi.hs.android.weather.databinding.WeatherDayBinding
import fi.hs.android.weather.databinding.WeatherFragmentBinding
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.Subscription
import info.ljungqvist.yaol.android.runAndOnChangeOnMain
import mu.KotlinLogging
import org.koin.android.ext.android.inject
import kotlin.math.absoluteValue

private val logger = KotlinLogging.logger {}

class WeatherForecastFragment : Fragment() {
    val analytics: Analytics by inject()
    val db: Database by inject()
    val locationProvider: LocationProvider by inject()
    val permissionProvider: PermissionProvider by inject()
    val remoteConfigComponent: Observable<RemoteConfig> by inject()
    val settings: Settings by inject()
    val weatherProvider: WeatherProvider by inject()

    val remoteConfig by remoteConfigComponent
    var pageId: String? by argumentStringOpt()

    /**
     * Resolved once, on first use. A pageId that names no page throws through requireNotNull. With
     * no pageId, the first weather feature page is used, and first() throws if the config has
     * none.
     */
    val page: RemoteConfig.Page by lazy {
        pageId?.let {
            requireNotNull(remoteConfig.pages.pageById(it)) { "page id must point to a page" }
        } ?: remoteConfig.pages.featurePages(RemoteConfig.Page.FeatureType.WEATHER).first()
    }

    /**
     * Stays null until onCreateView, so every UI method goes through binding?. and does nothing to
     * the screen before that point.
     */
    var binding: WeatherFragmentBinding? = null;
    private var weatherCityNameSubscription: Subscription? = null;
    var currentDialog: AlertDialog? = null;
    var analyticsCurrentCity: String? = null
    var analyticsStartTimeStamp: RelativeTime? = null

    companion object {
        fun createFragment(pageId: String): WeatherForecastFragment {
            val fragment = WeatherForecastFragment()
            fragment.pageId = pageId
            return fragment
        }
    }

    /**
     * The cast runs on first use, so the first permission request must happen while the fragment
     * sits in a SnapActivity, or the cast throws.
     */
    val locationPermission by lazy { permissionProvider.createLocationPermission(activity as SnapActivity) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Subscribing here happens before any view exists. Early emissions are absorbed by the
        // binding?. calls and the isAttachedToActivityAndViewIsCreated check.
        setupSubscriptions()
    }

    override fun onDetach() {
        super.onDetach()
        // Closes all three subscriptions, so no callback reaches this fragment once it has left
        // its activity.
        FenravoUtils.close(weatherCityNameSubscription, dataSubscription, loadSubscription)
    }

    /**
     * Both of these are overwritten on every setupSubscriptions call, so the old ones must be
     * closed first, as onViewCreated does.
     */
    private var loadSubscription: Subscription? = null
    private var dataSubscription: Subscription? = null

    fun setupSubscriptions() {
        // join emits again whenever either flag changes, so the spinner only stops once both today
        // and the forecast have finished loading.
        loadSubscription = db.isWeatherTodayLoading(coordinatesObservable)
            .join(db.isWeatherForecastLoading(coordinatesObservable)) { todayLoading, forecastLoading ->
                todayLoading to forecastLoading
            }
            .runAndOnChangeOnMain { (todayLoading, forecastLoading) ->
                // refreshing while either of the two is loading
                (binding?.weatherSwipeRefresh)?.isRefreshing = todayLoading || forecastLoading
            }
        // The screen is only updated once both sources have delivered data and the view exists. A
        // null from either side leaves the last shown data in place.
        dataSubscription =
            weatherToday.observable().join(weatherForecast.observable()) { today, forecast ->
                today to forecast
            }.runAndOnChangeOnMain { (weatherAndLocation, forecasts) ->
                if (weatherAndLocation != null && forecasts != null) {
                    logger.debug { "Received weather for ${weatherAndLocation.location.name}" }
                    if (isAttachedToActivityAndViewIsCreated()) {
                        updateCity(weatherAndLocation.location.name)
                        // Today's entries come first, so the first element, which feeds the big
                        // panel, is today's data when any of it has a time.
                        val list = mutableListOf<WeatherForecast>()

                        list.addAll(weatherAndLocation.forecasts.filter {
                            it.time != null
                        })
                        // forecasts whose time is already covered by today's data are skipped
                        val todayTimes = list.mapNotNull { it.time }.toSet()
                        // Example: today holds 12:00 and 15:00, and the forecast holds 15:00 and
                        // 12:00 of the next day. The list becomes today 12:00, today 15:00, next
                        // day 12:00.
                        list.addAll(forecasts.forecasts.filter {
                            val time = it.time
                            time != null && time !in todayTimes
                        })
                        updateWeatherData(list)
                    }
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = WeatherFragmentBinding.inflate(inflater, container, false)
        // Pull-to-refresh forces a reload of both sources. The loading subscription then turns the
        // spinner off when both report done.
        binding?.weatherSwipeRefresh?.setup {
            scrollToTop()
            weatherToday.reload(true);weatherForecast.reload(true)
        }
        binding?.cityLayout?.setOnClickListener(onSelectCityClick)
        // A timePoint of 1 gives the full day colours. That gradient stays until the first data
        // with sun times replaces it in setBigWeatherView.
        val colorDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(getTopColor(1f), getBottomColor(1f))
        )

        colorDrawable.shape = GradientDrawable.RECTANGLE
        colorDrawable.gradientRadius = 270f
        binding?.colorbg?.background = colorDrawable
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribing again runs the callbacks at once, so the new view gets the current data.
        FenravoUtils.close(dataSubscription, loadSubscription)
        setupSubscriptions()
    }

    override fun onStart() {
        super.onStart()
        // Marks when the current city began to be viewed. sendWeatherAnalytics reads it to report
        // that city's view duration.
        analyticsStartTimeStamp = RelativeTime.now()
    }

    override fun onStop() {
        super.onStop()
        // Cleared so that no duration is reported across the time the fragment was stopped.
        analyticsStartTimeStamp = null
    }

    val longDash by lazy { resources.getString(R.string.weather_long_dash) }

    /**
     * Both queries below share this one observable, so today's data and the forecast always follow
     * the same coordinates.
     */
    val coordinatesObservable by lazy { weatherProvider.cityCoordinatesObservable }

    val weatherForecast by lazy { db.getWeatherForecast(coordinatesObservable) }
    val weatherToday by lazy { db.getWeatherToday(coordinatesObservable) }

    val onSelectCityClick = View.OnClickListener {
        // The city list is read asynchronously, and the dialog is built on the UI thread only if
        // the view still exists by then.
        db.weatherCities.whenComplete { val cities = this
            runInUi {
                if (!isAttachedToActivityAndViewIsCreated()) return@runInUi
                val defaultCities = arrayOf(resources.getString(R.string.weather_locate_label))
                val defaultLocation = arrayOf(locationProvider.defaultLocation.name)
                // the locate option stays first, the city names after it are sorted and unique
                val cityArray =
                    defaultCities + (defaultLocation + cities.map { it.name }).sorted().distinct()
                // A stored city name, or locating being turned off, means a named city is shown,
                // so its position is looked up. Otherwise locating is active and the first entry
                // is preselected.
                val currentIndex = if (settings.weatherCityName != null || !settings.isLocationEnabled) {
                    cityArray.indexOf(weatherProvider.cityNameObservable.value)
                        .logd(logger) { "City ${cityArray[it]} at position $it selected" }
                } else {
                    // locating is in use, so the locate option is preselected
                    0
                }

                val activity = activity ?: return@runInUi
                val dialog = activity.alertDialogBuilder {
                    setTitle(R.string.weather_chooseLocation_label)
                        .setSingleChoiceItems(cityArray, currentIndex) { _, index -> setSelectedCityAndLoadWeather(activity, index, cityArray) }
                }
                dialog.snapShow()
                currentDialog = dialog
            }
        }
    }

    /**
     * Index 0 is the locate entry. With location enabled, it clears the stored city name. Without
     * it, the user is first asked to confirm sending their location.
     */
    fun setSelectedCityAndLoadWeather(context: Context, index: Int, cityArray: Array<String>) {
        currentDialog?.snapDismiss()
        if (index == 0) {
            // Locating
            logger.debug { "Selected name City (0)" }
            if (settings.isLocationEnabled) {
                settings.weatherCityName = null
                scrollToTop()
            } else {
                showDialogConfirmTerms(context)
            }
        } else {
            val city = cityArray[index]
            // Picking the city that is already stored does nothing, so it sends no repeat
            // analytics.
            if (city != settings.weatherCityName) {
                logger.debug { "Select city ($index) $city" }
                updateCity(city)
                sendWeatherAnalytics(city)
                settings.weatherCityName = city
            }
        }
    }

    /**
     * Example: city A has been viewed since the start time and B is picked. A disappear view for
     * "page A" is sent with the elapsed time, then B becomes current with a fresh start time and
     * an appear view for "page B". On the first call there is no previous city, so only the appear
     * view goes out.
     */
    fun sendWeatherAnalytics(city: String) =
        activity?.let { activity ->
            val oldCity = analyticsCurrentCity.takeIf { it != city }
            val startTimeStamp = analyticsStartTimeStamp
            if (oldCity != null && startTimeStamp != null) {
                analytics.sendSectionView(
                    activity, page.name, eventType = EventType.appear(false), null, sectionHierarchy = listOf("${page.name} $oldCity"), page = page,
                    duration = startTimeStamp.elapsed
                )
                analyticsStartTimeStamp = null
            }
            if (analyticsCurrentCity != city) {
                analyticsCurrentCity = city
                analyticsStartTimeStamp = RelativeTime.now()
                analytics.sendSectionView(
                    activity, page.name, eventType = EventType.appear(true), null, sectionHierarchy = listOf("${page.name} $city"), page = page
                )
            }
        }

    fun scrollToTop() {
        binding?.scrollView?.smoothScrollTo(0, 0)
    }

    /**
     * The dialog cannot be dismissed by tapping outside. Only a granted permission clears the
     * stored city name. Declining keeps the current city. Nothing is shown if the context has no
     * SnapActivity.
     */
    fun showDialogConfirmTerms(context: Context) {
        context.snapActivity?.let { activity ->
            val dialog = activity.alertDialogBuilder {
                setCancelable(false)
                    .setPositiveButtonSnap(R.string.weather_locate_positive_label) { _ ->
                        locationPermission.request { status, _ ->
                            if (status) {
                                settings.weatherCityName = null
                                scrollToTop()
                            }
                        }
                    }
                    .setNegativeButtonSnap(R.string.weather_locate_negative_label) { dialog -> dialog.cancel() }
                    .setTitle(R.string.app_name)
                    .setMessage(R.string.weather_locationSending_description)
            }
            dialog.snapShow()
            currentDialog = dialog
        }
    }

    /**
     * Missing weekday or wind speed show a long dash. Wind speed is cut to a whole number before
     * formatting.
     */
    fun setBigWeatherView(weather: WeatherForecast) {
        binding?.let { binding ->
            binding.weekday.text = weather.weekday?.capitalizeUs() ?: longDash
            binding.temperature.text = weatherProvider.formatTemperatureForPresentation(weather.temperature)
            binding.date.text = weatherProvider.formatTimeForPresentation(weather.timeDt)
            binding.wind.text = weather.windSpeed?.toInt()?.let { resources.getString(R.string.weather_windSpeed, it) } ?: longDash

            // background shades from night to day by the distance of the time from solar noon
            weather.timeDt?.let { timeDt ->
                weather.sunriseDt?.let { sunriseDt ->
                    weather.sunsetDt?.let { sunsetDt ->
                        val timeDif: Long = timeDt.time / 1000
                        val sunrise: Long = sunriseDt.time / 1000
                        val sunset: Long = sunsetDt.time / 1000
                        val sun = ((sunrise + sunset) / 2f - timeDif) / 43200
                        val relationship = (if (sun > 0) 1 - sun else 1 + sun).absoluteValue

                        val colorDrawable = GradientDrawable(
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            intArrayOf(getTopColor(relationship), getBottomColor(relationship))
                        )

                        colorDrawable.shape = GradientDrawable.RECTANGLE
                        colorDrawable.gradientRadius = 270f
                        binding.colorbg.background = colorDrawable
                    }
                }
            }
            // Rotation is cut to whole degrees, and the arrow is hidden when there is no
            // direction.
            weather.windDirection?.let {
                binding.windimage.rotation = it.toInt().toFloat()
            }
            binding.windimage.visibleIf { weather.windDirection != null }
            binding.bigImage.setImageResource(weatherProvider.symbolDrawableResId(weather.weatherSymbol))
        }
    }

    var padding = 10
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Replaces the pixel default with 10 dp converted to pixels for the current screen.
        padding = ScreenUtils.dpToPx(10f, activity).toInt()
    }

    /**
     * An empty list clears the day rows but leaves the big panel showing its previous data. The
     * first entry appears both in the big panel and as the first row.
     */
    fun updateWeatherData(weatherList: List<WeatherForecast>) {
        binding?.let { binding ->
            binding.weatherDays.removeAllViewsInLayout()
        }
        weatherList.firstOrNull()?.let { setBigWeatherView(it) }
        binding?.let { binding ->
            weatherList.map { weather ->
                getWeatherView(weather, binding.weatherDays)
            }.forEach { view ->
                binding.weatherDays.addView(view)
            }
        }
        binding?.let { binding ->
            binding.weatherDays.invalidate()
        }
    }

    fun getWeatherView(weather: WeatherForecast, root: ViewGroup): View {
        // Inflated without attaching, because updateWeatherData adds each returned view itself.
        val day = WeatherDayBinding.inflate(layoutInflater, root, false)
        day.date.text = weatherProvider.formatDateForPresentation(weather.timeDt)
        day.temperature.text = weatherProvider.formatTemperatureForPresentation(weather.temperature)
        day.wind.text = weather.windSpeed?.toInt()?.let { root.context.getString(R.string.weather_windSpeed, it) } ?: longDash
        weather.windDirection?.let {
            day.windArrow.rotation = it.toInt().toFloat()
        }
        day.windArrow.visibleIf { weather.windDirection != null }
        day.image.setImageResource(weatherProvider.symbolDrawableResId(weather.weatherSymbol))
        return day.root
    }

    /**
     * RGB components as fractions from 0 to 1. The day and night arrays are blended by getTopColor
     * and getBottomColor.
     */
    var dayBottomColorArray = floatArrayOf(0.104f, 0.505f, 0.799f)
    var nightBottomColorArray = floatArrayOf(0.099f, 0.241f, 0.338f)
    var dayTopColorArray = floatArrayOf(0.874f, 0.945f, 0.985f)
    var nightTopColorArray = floatArrayOf(0.015f, 0.058f, 0.087f)

    /**
     * Linear blend: timePoint 1 gives the day colour and 0 gives the night colour. Example at 0.5,
     * red: 0.874·0.5 + 0.015·0.5 = 0.4445, and ·255 → 113.
     */
    fun getTopColor(timePoint: Float): Int {
        val red: Float = (dayTopColorArray[0] * timePoint) + (nightTopColorArray[0] * (1-timePoint))
        val green: Float = (dayTopColorArray[1] * timePoint) + (nightTopColorArray[1] * (1-timePoint))
        val blue: Float = (dayTopColorArray[2] * timePoint) + (nightTopColorArray[2] * (1-timePoint))
        return Color.rgb((red*255).toInt(), (green*255).toInt(), (blue*255).toInt())
    }

    fun getBottomColor(timePoint: Float): Int {
        val red: Float = (dayBottomColorArray[0] * timePoint) + (nightBottomColorArray[0] * (1-timePoint))
        val green: Float = (dayBottomColorArray[1] * timePoint) + (nightBottomColorArray[1] * (1-timePoint))
        val blue: Float = (dayBottomColorArray[2] * timePoint) + (nightBottomColorArray[2] * (1-timePoint))
        return Color.rgb((red*255).toInt(), (green*255).toInt(), (blue*255).toInt())
    }

    /**
     * A null name hides the city label. The label itself may be absent from the binding, and in
     * that case nothing happens.
     */
    fun updateCity(cityName: String?) {
        binding?.let { binding ->
            binding.city?.let {
                it.text = cityName
                it.visibleIf { cityName != null}
            }
        }
    }
}
