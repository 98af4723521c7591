/*
 * Builds the AppNexus module in Koin around fake settings, consents, entitlements and remote
 * config, then places a news-feed ad segment in a RecyclerView. It checks the banner's inventory
 * code and that the layout collapses when no ad is loaded. fake answers each interface from name
 * and value pairs and throws on anything unlisted, so remoteConfig nests fakes only for the
 * sections the module reads.
 */
package fi.hs.android.appnexus

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appnexus.opensdk.BannerAdView
import com.fenravo.android.time.Timestamp
import com.fenravo.android.time.milliseconds
import fi.hs.android.appnexus.koin.appNexusModule
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.common.Size
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.model.Ad
import fi.hs.android.common.api.providers.AdFactoryProvider
import fi.hs.android.common.api.providers.BuildConfigProvider
import fi.hs.android.common.api.providers.Consents
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.settings
import fi.hs.android.common.state.UserEntitlements
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.koin.android.ext.koin.androidContext

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdSegmentTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * No cover ad, ad scaling on, a 3000 ms request timeout, and a zero onboarding no-show period,
     * so onboarding does not hold ads back.
     */
    private val remoteConfig: RemoteConfig = fake(
        "garlerenEnabled" to false,
        "kruxEnabled" to false,
        "ads" to fake<RemoteConfig.Ads>(
            "coverAd" to null,
            "adScalingEnabled" to true,
            "requestTimeout" to 3000.milliseconds,
        ),
        "onboarding" to fake<RemoteConfig.Onboarding>(
            "ads" to fake<RemoteConfig.Onboarding.Ads>("noShowPeriod" to 0.milliseconds)
        ),
    )

    /**
     * The test starts Koin itself, so stopping it here leaves no global context behind for the
     * next run.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun aFeedAdSlotAsksTheAdServiceAndStaysCollapsedWithoutAnAd() {
        // Records a first launch a minute ago. canShowAds refuses banners when no first launch is
        // recorded, as AdTargetingTest shows.
        val settings = settings(app).apply {
            timeOfFirstLaunch = Timestamp.AbsoluteTime.now() - 60_000L
        }
        startKoin {
            androidContext(app)
            modules(appNexusModule.module, module {
                single<Settings> { settings }
                single<BuildConfigProvider> { fake("buildType" to BuildConfigProvider.BuildType.DEBUG) }
                // The spad consent is refused.
                single<Consents> { fake("spad" to false, "spadObservable" to immutableObservable(false)) }
                // Only userProfile is answered, as null; any other Safe member asked for here
                // would throw.
                single { UserEntitlements.create(fake<Safe>("userProfile" to null), settings, app) }
                single<Observable<RemoteConfig>> { immutableObservable(remoteConfig) }
                single<AdFactoryProvider> { adFactoryProvider(this, emptySet(), emptySet()) }
            })
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adProvider = getKoin().get<AdFactoryProvider>().createAdProvider(0, 1080)
        // A feed slot with one 320×250 size and an empty target. Its position is expected back as
        // the banner's inventory code.
        val ad = object : Ad() {
            override val position = "uutiset_app_etusivu_feed01"
            override val target = ""
            override val sizes = listOf(fake<Size>("width" to 320, "height" to 250))
        }
        val segment = AdSegment.createNewsFeedAdProvider(ad, null, adProvider, null)

        val recyclerView = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = segment.adapter()
        }
        activity.setContentView(recyclerView)
        // Runs pending main-looper work so the RecyclerView lays out and binds its rows.
        shadowOf(Looper.getMainLooper()).idle()

        // The empty top row and the ad row
        assertEquals(2, recyclerView.adapter!!.itemCount)
        // !! fails the test if the segment has no ad result after layout.
        val adLayout = segment.adResult!!.layout
        val bannerAdView = adLayout.snapAdView().getChildAt(0) as BannerAdView
        assertEquals(ad.position, bannerAdView.inventoryCode)

        // Requests the ad. With nothing returned, the layout is GONE once the looper has run.
        adProvider.load()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.GONE, adLayout.visibility)
    }
}
