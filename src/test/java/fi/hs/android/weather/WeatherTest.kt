/*
 * Starts Koin before each test with the weather and location modules, settings, a database over a
 * local StandInServer and an Analytics proxy that returns null from every method; Koin is stopped
 * after each test. The first test loads the default city's forecast, changes the city through
 * Settings, waits for the new coordinates, loads again and checks the query the server received.
 * The second test checks temperature formatting and symbol lookup. Both read asynchronous results
 * through await, which blocks on an Observable until a condition holds or ten seconds pass.
 */
package fi.hs.android.weather

import fi.hs.android.common.UnpersistedSettings
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.location.LocationProvider
import fi.hs.android.common.api.providers.CityWeatherForecast
import fi.hs.android.common.api.providers.WeatherProvider
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.settings
import fi.hs.android.database.standInDatabase
import fi.hs.android.location.koin.locationModule
import fi.hs.android.weather.koin.weatherModule
import info.ljungqvist.yaol.Observable
import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

/** The weather of the located or the chosen city, from the stand-in back-end through the app's weather and location modules. */
@RunWith(RobolectricTestRunner::class)
class WeatherTest {
    private val server = StandInServer.start()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        startKoin {
            androidContext(app)
            modules(weatherModule.module, locationModule.module, module {
                single<Settings> { settings(app) }
                single { UnpersistedSettings() }
                single { standInDatabase(server) }
                single<Analytics> { Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Analytics::class.java)) { _, _, _ -> null } as Analytics }
            })
        }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun forecastOfTheDefaultCityThenOfAChosenCity() {
        val koin = GlobalContext.get()
        val provider = koin.get<WeatherProvider>()
        // load only starts the fetch; its result arrives through weatherForecast.
        provider.load()

        // No location fix here (no Play services): the default city
        assertEquals(CityWeatherForecast("Helsinki", 17, "1"), provider.weatherForecast.await { it != null })
        assertEquals("Helsinki", koin.get<LocationProvider>().nearestCityObservable.value)

        // Changing the city name in Settings is enough to move the provider's coordinates, with no
        // call on the provider itself.
        koin.get<Settings>().weatherCityName = "Tampere"
        // Waiting for Tampere's coordinates first means the second load is started only after the
        // provider holds them.
        assertEquals("Tampere", provider.cityCoordinatesObservable.await { it.name == "Tampere" }.name)
        provider.load()
        assertEquals("Tampere", provider.weatherForecast.await { it?.cityName == "Tampere" }!!.cityName)
        // The last weather request carries the chosen city's coordinates as lat=61.5 and
        // lon=23.76.
        assertEquals("lat=61.5&lon=23.76", server.received("/weather/today").last().query)
    }

    @Test
    fun presentationRules() {
        val provider = GlobalContext.get().get<WeatherProvider>()
        // Positive values get a plus sign, zero gets none, negative values keep their minus, and
        // null gives a dash.
        assertEquals(listOf("+5°", "0°", "-3°", "—"), listOf(5, 0, -3, null).map(provider::formatTemperatureForPresentation))
        // "yo" symbols have their own art, unknown ones the default
        assertEquals(R.drawable.w_yo1_big, provider.symbolDrawableResId("yo1"))
        assertEquals(DEFAULT_WEATHER_SYMBOL_RES_ID, provider.symbolDrawableResId("01"))
    }

    /**
     * The callback is registered through runAndOnChange, so a value that already matches counts
     * the latch down at once. The result of latch.await is ignored: after a ten-second timeout the
     * current value is still returned, and the mismatch shows up in the caller's assertion.
     */
    private fun <T> Observable<T>.await(until: (T) -> Boolean): T {
        val latch = CountDownLatch(1)
        val subscription = runAndOnChange { if (until(it)) latch.countDown() }
        latch.await(10, TimeUnit.SECONDS)
        // Closes the subscription so the callback does not outlive the call.
        subscription.close()
        return value
    }
}
