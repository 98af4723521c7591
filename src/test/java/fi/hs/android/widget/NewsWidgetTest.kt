/*
 * Starts Koin with the widget, weather and location modules, a database over a local
 * StandInServer, reflective proxies for Analytics and ComponentProvider, and a RemoteConfig that
 * names the widget's feed endpoint. The test registers a widget through Robolectric's
 * AppWidgetManager shadow and calls NewsWidget.onUpdate directly. It then polls DataHandler until
 * both articles and weather are loaded. The two RemoteViews factories share that DataHandler, and
 * the views they produce are inflated and compared with the loaded data.
 */
package fi.hs.android.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.widget.TextView
import fi.hs.android.common.UnpersistedSettings
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.settings
import fi.hs.android.database.standInDatabase
import fi.hs.android.location.koin.locationModule
import fi.hs.android.weather.koin.weatherModule
import fi.hs.android.widget.koin.widgetModule
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable
import java.lang.reflect.Proxy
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
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The home-screen widget: its article flipper and weather row filled from the stand-in back-end. */
@RunWith(RobolectricTestRunner::class)
class NewsWidgetTest {
    private val server = StandInServer.start()
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Answers come from a map keyed by method name, so with duplicate names the last pair wins,
     * and an answer of null falls through like a missing one. An unanswered method returning
     * Intent gets an Intent whose action is the method name; all others return null.
     */
    private inline fun <reified T> proxy(vararg answers: Pair<String, Any?>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap()[method.name] ?: if (method.returnType == Intent::class.java) Intent(method.name) else null
        } as T

    @Before
    fun setUp() {
        startKoin {
            androidContext(app)
            modules(widgetModule.module, weatherModule.module, locationModule.module, module {
                single<Settings> { settings(app) }
                single { UnpersistedSettings() }
                single { standInDatabase(server) }
                single<Analytics> { proxy() }
                // Widget click targets need intents, which this proxy supplies through its Intent
                // default.
                single<ComponentProvider> { proxy() }
                // the shipped remote config default of the widget's feed
                single<Observable<RemoteConfig>> {
                    // The "boa:" endpoint string is passed as given; its meaning is left to the
                    // widget code.
                    immutableObservable(proxy<RemoteConfig>("getHomeScreenWidgetEndpoint" to "boa:/boa/feed/uusimmat?start=0&count=10"))
                }
            })
        }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun widgetShowsTheLatestArticlesAndTheWeather() {
        val manager = AppWidgetManager.getInstance(app)
        // The shadow registers a widget of NewsWidget with this layout and returns its id.
        val widgetId = shadowOf(manager).createWidget(NewsWidget::class.java, R.layout.widget_layout)
        NewsWidget().onUpdate(app, manager, intArrayOf(widgetId))
        val dataHandler = GlobalContext.get().get<DataHandler>()
        // Waits at most 100 × 50 ms = 5 s; once both values are set the remaining iterations do
        // nothing. If data is still missing, newsItems!! below throws.
        repeat(100) { if (dataHandler.newsItems == null || dataHandler.weather == null) Thread.sleep(50) }

        // The middle argument is resolved from Koin by the type the constructor expects.
        val articles = WidgetArticlesRemoteViewsFactory(app, GlobalContext.get().get(), dataHandler)
        articles.onDataSetChanged()
        // apply inflates the RemoteViews into a real view, so its text can be read.
        val first = articles.getViewAt(0).apply(app, null)
        val feedSize = articles.count
        assertEquals(dataHandler.newsItems!![0].title, first.findViewById<TextView>(R.id.title).text.toString())
        // The counter reads position/total, here 1 of the factory's count.
        assertEquals("1/$feedSize", first.findViewById<TextView>(R.id.counter).text.toString())

        val weather = WidgetWeatherRemoteViewsFactory(app, dataHandler)
        weather.onDataSetChanged()
        // The weather row joins the city name and the formatted temperature: Helsinki with 17
        // gives "Helsinki +17°".
        assertEquals("Helsinki +17°", weather.getViewAt(0).apply(app, null).findViewById<TextView>(R.id.weatherText).text.toString())
        // single() also requires that exactly one widget is registered.
        assertEquals(widgetId, manager.getAppWidgetIds(ComponentName(app, NewsWidget::class.java)).single())
    }
}
