/*
 * Boots the front activity under Robolectric on a Koin graph that joins the real remote config and
 * cards modules to a StandInServer serving feeds, then drives the bottom menu, the side menu and
 * the choice of top-center widget. setUp must run before any activity is built. It pauses the
 * choreographer, initialises the analytics engine, installs the app-wide data binding component
 * and starts Koin. tearDown undoes the Koin, binding and Firebase state so the next test starts
 * from nothing. The page checks go through shownPage, which steps the main looper in 50 ms slices
 * through idle until the shown NewsFragment's teaser headers pass a predicate or 15 s of wall time
 * run out.
 */
package fi.hs.android.front

import android.app.Application
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenravo.android.extensions.StringJsonAdapter
import com.fenravo.android.time.DurationJsonAdapter
import com.fenravo.snap.checkedimageview.TagPictureLoader
import com.google.firebase.FirebaseApp
import com.squareup.moshi.Moshi
import fi.hs.android.common.UnpersistedSettings
import fi.hs.android.common.UpdateManager
import fi.hs.android.common.api.Rating
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.analytics.FirebaseUserProperties
import fi.hs.android.common.api.analytics.PersonalizationAnalytics
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.auth.SafeLoginManager
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.cards.koin.cardsModule
import fi.hs.android.common.api.providers.AdFactoryProvider
import fi.hs.android.common.api.providers.ConsentProvider
import fi.hs.android.common.api.providers.DialogProvider
import fi.hs.android.common.api.providers.TooltipProvider
import fi.hs.android.common.api.providers.WeatherProvider
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.providers.BuildConfigProvider
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.databinding.PictureLoader
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.settings
import fi.hs.android.common.state.UserEntitlements
import fi.hs.android.news.NewsBindingUtils
import fi.hs.android.news.NewsFragment
import fi.hs.android.news.NewsSegment
import fi.hs.android.news.StandInFeeds
import fi.hs.android.news.fake
import fi.hs.android.news.standInSegmentProvider
import fi.hs.android.recyclerviewsegment.SegmentAdapter
import fi.hs.android.remoteconfig.koin.remoteConfigModule
import fi.hs.android.remoteconfig.remoteConfigJsonFactories
import fi.hs.android.remoteconfig.model.WebViewPage
import fi.hs.android.fronttopcenterwidget.FrontTopCenterWidgetData
import fi.hs.android.front.databinding.FrontActivityBindingImpl
import info.ljungqvist.yaol.Observable
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import fi.fenravo.kit.sanomakit_analytics_base.Engine
import standin.StandInServer

/** The front screen with the shipped remote config defaults: its pages, bottom and side menus, feeds from the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FrontActivityTest {
    /**
     * JUnit 4 makes a new instance for each test method, so each test starts its own server and
     * builds feeds over it.
     */
    private val server = StandInServer.start()
    /**
     * feeds.database() backs the Koin database, and feeds.requested records the paths the app
     * fetched, which a test checks after switching pages.
     */
    private val feeds = StandInFeeds(server)
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Frames come as the clock moves on, as a display gives them (the front page's stock ticker scrolls endlessly)
        ShadowChoreographer.setPaused(true)
        // The analytics engine the app starts at launch (no back-ends here): settings report location choices to it
        Engine.init(app)
        // The app-wide binding component as the app sets it, pictures left unloaded
        DataBindingUtil.setDefaultComponent(object : DataBindingComponent {
            // Built once per component, so every binding resolves the same NewsBindingUtils; its
            // callback ignores both of its arguments.
            private val news = NewsBindingUtils(fake()) { _, _ -> }
            override fun getPictureLoader() = fake<PictureLoader>()
            override fun getNewsBindingUtils() = news
            override fun getTagPictureLoader() = TagPictureLoader()
        })
        // The remote config JSON factories go in first, then the string and duration adapters;
        // Koin serves this one instance to every consumer below.
        val moshi = Moshi.Builder().apply { remoteConfigJsonFactories.forEach { add(it) } }
            .add(StringJsonAdapter.type, StringJsonAdapter).add(DurationJsonAdapter()).build()
        // Starts the global context that tearDown stops; Koin refuses a second startKoin without a
        // stopKoin in between, so the After method is needed between tests.
        startKoin {
            androidContext(app)
            modules(remoteConfigModule.module, module {
                single<BuildConfigProvider> {
                    object : BuildConfigProvider {
                        /**
                         * A release build type with an empty App Center id.
                         */
                        override val buildType = BuildConfigProvider.BuildType.RELEASE
                        override val appCenterAppId = ""
                        override val googleAppId = "1:000000000000:android:0000000000000000"
                    }
                }
                single<FirebaseUserProperties> {
                    object : FirebaseUserProperties {
                        override fun persist() = Unit
                        /**
                         * Fixed user properties; persist does nothing, so no state carries over
                         * between tests.
                         */
                        override fun get() = mapOf("platformVersion" to "34", "backendType" to "prod")
                    }
                }
                single { moshi }
                // The app's own settings, with the personalized front page mode set to OPT_OUT
                // before any consumer resolves the single.
                single<Settings> { settings(androidContext()).apply { personalizedFrontPageMode = Settings.PersonalizedFrontPageMode.OPT_OUT } }
                single { UnpersistedSettings() }
                single { UpdateManager(androidContext(), get()) }
                single { feeds.database() }
                // The segment provider resolves its three other dependencies through get(), so
                // they must be registered in this module or in the included ones.
                single { standInSegmentProvider(app, get(), get(), get()) }
                single { UserEntitlements.create(get(), get(), androidContext()) }
                // The proxy from componentProvider, so the front screen's news pages are real
                // NewsFragments.
                single<ComponentProvider> { componentProvider() }
                // The cards module's definitions join this module rather than being listed
                // separately in modules().
                includes(cardsModule.module)
                // Services whose answers don't matter here
                single<Analytics> { fake() }
                single<AdFactoryProvider> { fake() }
                single<ConsentProvider> { fake() }
                single<DialogProvider> { fake() }
                single<SafeLoginManager> { fake() }
                single<Rating> { fake() }
                single<Safe> { fake() }
                single<UrlUtils> { fake() }
                single<WeatherProvider> { fake() }
                single<TooltipProvider> { fake() }
                single<PersonalizationAnalytics> { fake() }
            })
        }
    }

    @After
    fun tearDown() {
        // Stops the global Koin so the next setUp can start it again.
        stopKoin()
        // Clears the app-wide binding component so later tests don't bind through this one.
        DataBindingUtil.setDefaultComponent(null)
        // Drops the FirebaseApp instances made while the activity ran, so the next test can
        // initialise Firebase again.
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    fun opensOnTheDefaultPageAndSwitchesPageFromTheBottomMenu() {
        // setup() drives the activity through create, start and resume before the looper is
        // stepped.
        val activity = Robolectric.buildActivity(FrontActivityPortrait::class.java).setup().get()
        idle()
        val bottomMenu = activity.binding.bottomNavigation

        // The landing page of the config's defaults, with its feed from the back-end; the menu has its pages and "more"
        assertEquals(listOf("Etusivu", "Uusimmat", "Lehdet", "Kuuntele", "Lisää"), (0 until bottomMenu.getSize()).map { bottomMenu.menu[it].title })
        // The wait ends once the landing page's feed shows the named teaser; the id returned is
        // that of the fragment holding it.
        assertEquals("etusivu", shownPage(activity) { it.contains("Raitiotie Kalasatamaan avataan syksyllä") })
        assertTrue(bottomMenu.getItem(0).isActivated)
        assertEquals("Etusivu", title(activity))

        bottomMenu.getItem(1).performClick()
        // Here the wait ends only when exactly five teaser headers are listed, so a partly loaded
        // feed keeps polling.
        assertEquals("uusimmat", shownPage(activity) { it.size == 5 })
        assertTrue(bottomMenu.getItem(1).isActivated && !bottomMenu.getItem(0).isActivated)
        // The page switch must have fetched its feed from offset 0 with a count of 50.
        assertTrue("/boa/feed/uusimmat?start=0&count=50" in feeds.requested)
        // The bar's title follows the page
        assertEquals("Uusimmat", title(activity))

        // The last item opens the side menu
        bottomMenu.getItem(4).performClick()
        // Nothing draws here: the drawer's slide is stepped as drawing would step it
        repeat(50) { activity.binding.drawerLayout.computeScroll(); idle() }
        // The drawer opens from the end edge, so the check uses Gravity.END.
        assertTrue(activity.binding.drawerLayout.isDrawerOpen(Gravity.END))
    }

    @Test
    fun theSideMenuListsTheConfiguredSectionsAndOpensTheTappedPage() {
        val activity = Robolectric.buildActivity(FrontActivityPortrait::class.java).setup().get()
        // The side menu's list lives in the binding's right-hand layout.
        val menu = activity.binding.right.menuList
        // Lets the remote config and the adapter's rows settle before they are read.
        idle()

        val adapter = menu.adapter as SegmentAdapter
        val rows = (0 until adapter.count).map { adapter.dataAt(it) }
        // Row 0 is the menu's header; the rows after it are sections and pages.
        assertTrue(rows.first() is HeaderData)
        // Each section's name, then its pages
        assertEquals(listOf("Uutiset", "Etusivu", "Uusimmat", "Sinulle"), rows.drop(1).take(4).map { (it as? PageData)?.page?.name ?: it })
        val config = GlobalContext.get().get<Observable<RemoteConfig>>().value
        // Each section gives its name row plus one row per page, and the header is the one row
        // left over. For example, sections of 3 and 2 pages give 4 + 3 = 7 rows, and with the
        // header the adapter has 8.
        assertEquals(config.sideMenu.sections.sumOf { it.pages.size + 1 }, rows.size - 1)

        // The adapter position of the page row whose id is uusimmat; -1 would make the lookup
        // below fail.
        val uusimmat = rows.indexOfFirst { (it as? PageData)?.page?.id == "uusimmat" }
        // No window lays the list out here, so it is measured and laid out by hand; the 20 000 px
        // height lets every row be bound, including ones far down.
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.EXACTLY))
        menu.layout(0, 0, 1080, 20_000)
        // The !! fails if the row was not laid out. A click goes to the row's layout_2 child when
        // it has one, otherwise to the row itself.
        menu.findViewHolderForAdapterPosition(uusimmat)!!.itemView.let { row ->
            (row.findViewById<View>(R.id.layout_2) ?: row).performClick()
        }
        // Tapping the row must put the uusimmat page in the content area.
        assertEquals("uusimmat", shownPage(activity) { it.isNotEmpty() })
    }

    @Test
    fun aPageListingTheLogoAndTheSubscriptionButtonShowsTheButtonInsteadOfTheLogoWhileOffered() {
        // A page listing both the logo and the subscription button as top bar widgets.
        val page = WebViewPage("Etusivu", null, "etusivu", listOf(RemoteConfig.Page.TopBarWidget.VISIO, RemoteConfig.Page.TopBarWidget.SUBSCRIPTION_BUTTON), null, "http://localhost/")
        // The second argument says whether the subscription is offered: true picks the button,
        // false falls back to the logo.
        assertEquals(FrontTopCenterWidgetData.Type.SUBSCRIBE_BUTTON, TopCenterWidgetTypeSelector(page, true))
        assertEquals(FrontTopCenterWidgetData.Type.HS_VISIO_LOGO, TopCenterWidgetTypeSelector(page, false))
    }

    /** The id of the page shown, once its feed's teaser headers pass [done] (at most 15 s). */
    private fun shownPage(activity: FrontActivity, done: (List<String>) -> Boolean): String {
        // Wall-clock deadline; the looper's clock moves on separately through idle.
        val until = System.currentTimeMillis() + 15_000
        var fragment: NewsFragment
        do {
            idle()
            // The content area must hold a NewsFragment, or the cast throws.
            fragment = activity.supportFragmentManager.findFragmentById(R.id.contentLayout) as NewsFragment
            // The fragment's view is either the RecyclerView itself or holds one with the news
            // module's id; with no view yet the adapter is null.
            val adapter = fragment.view?.let { it as? RecyclerView ?: it.findViewById<RecyclerView>(fi.hs.android.news.R.id.recyclerView) }?.adapter as SegmentAdapter?
            val headers = adapter?.let { a -> (0 until a.count).mapNotNull { (a.dataAt(it) as? NewsSegment.Data)?.laneItem?.mainHeader } }.orEmpty()
            // Returns the page id of the fragment whose headers passed the predicate.
            if (done(headers)) return fragment.newsPageId
            // A real pause, so that requests answered on other threads can come back between
            // looper steps.
            Thread.sleep(20)
        } while (System.currentTimeMillis() < until)
        // Names the page that was shown when time ran out.
        throw AssertionError("page ${fragment.newsPageId} did not show its feed")
    }

    /** The bar's title: the top center widget's text. */
    private fun title(activity: FrontActivity) =
        ((activity.binding as FrontActivityBindingImpl).mboundView2.root as ViewGroup).getChildAt(0).let { (it as TextView).text.toString() }

    /**
     * idleFor moves the main looper's clock 50 ms and runs what falls due; with the choreographer
     * paused, frames also come only as this clock moves.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** The app's component provider as far as the front screen uses it here: news pages are NewsFragments. */
    private fun componentProvider(): ComponentProvider {
        // Every call but one goes to this object.
        val defaults = fake<ComponentProvider>()
        // Only createNewsFragment is answered here, with a NewsFragment for the page id in
        // args[0]. Other calls are forwarded to the defaults, and a call with no arguments passes
        // null args, hence orEmpty.
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ComponentProvider::class.java)) { _, method, args ->
            if (method.name == "createNewsFragment") NewsFragment.createFragment(args[0] as String) else method.invoke(defaults, *args.orEmpty())
        } as ComponentProvider
    }
}
