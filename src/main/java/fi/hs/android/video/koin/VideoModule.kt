/*
 * Registers the video feature's dependencies in a Koin-based module: a PridarelEnv assembled from
 * consents, device ids, user profile state and a backend profile, plus singletons for the Gatling,
 * Opal and MCC repositories, the cast manager and a shared VideoControls holder. Each repository
 * builder takes a PridarelEnv and reads its backend profile URLs to build a Retrofit API through
 * the create functions below. All of those APIs share one lazily built OkHttpClient and RxJava2
 * async call adapters. The first block given to snapModule starts cast manager initialization on
 * the main dispatcher.
 */
package fi.hs.android.video.koin

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.fenravo.android.extensions.isTrue
import com.fenravo.android.koin.SnapModule
import com.fenravo.android.koin.snapModule
import fi.hs.android.common.AdvertisingId
import fi.hs.android.common.AppSetId
import fi.hs.android.common.advertisingId
import fi.hs.android.common.snapAppSetId
import fi.hs.android.common.api.analytics.CdpSegments
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.providers.Consents
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.video.PridarelEnvOptionsImpl
import fi.hs.android.video.R
import fi.hs.android.video.ReAuthenticationHelper
import fi.pridarel.core.authentication.ReAuthenticationProvider
import fi.pridarel.core.authentication.data.FenravoToken
import fi.pridarel.core.base.utils.BackendProfileFactory
import fi.pridarel.core.gatling.v2.GatlingApi
import fi.pridarel.core.gatling.v2.GatlingRepository
import fi.pridarel.core.mcc.MccApi
import fi.pridarel.core.mcc.MccRepository
import fi.pridarel.core.mcc.MccResponse
import fi.pridarel.core.mcc.mccResponseDeserializer
import fi.pridarel.core.opal.api.OpalApi
import fi.pridarel.core.opal.api.OpalApiRepository
import fi.pridarel.core.ovpauth.OVPAuthToken
import fi.pridarel.core.player.PridarelEnv
import fi.pridarel.core.player.PridarelEnvOptions
import fi.pridarel.core.player.analytics.AnalyticsApi
import fi.pridarel.core.player.config.SimpleAuthenticationState
import fi.pridarel.googlecast.casting.GoogleCastManager
import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.mutableObservable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

val videoModule: SnapModule
    get() = snapModule({
        // The coroutine runs on the main thread in GlobalScope, so it is tied to no lifecycle and
        // nothing cancels it.
        GlobalScope.launch(Dispatchers.Main) {
            get<GoogleCastManager>().initialize()
        }
    }) {
        // A factory, so each lookup builds a fresh PridarelEnv from the consents, ids and profile
        // as they are at that moment; later changes are not pushed into an existing instance.
        factory<PridarelEnv> {
            // Each by inject() delegate resolves lazily, on its first read inside the apply block
            // below.
            val consents: Consents by inject()
            val safe: Safe by inject()
            val cdpSegments: CdpSegments by inject()
            val remoteConfig: Observable<RemoteConfig> by inject()
            val settings: Settings by inject()
            val appOptions: PridarelEnvOptions = PridarelEnvOptionsImpl(androidContext())
            appOptions.apply {
                consentSPAD = consents.spad
                consentSPAM = consents.spam
                consentSPPD = consents.sppd
                consentSPCX = consents.spcx
                consentSPMA = consents.spma
                consentPurpose1 = consents.purpose1
                // A null profile or a null opt-in gives false.
                isOdcTargetingEnabled = safe.userProfile?.odcOptIn.isTrue()
                // The ad id is passed only when SPAD consent is given and the id is the Set case.
                // For example, consent true with an unset id gives "", and consent false always
                // gives "".
                androidAdId = if (consents.spad) (advertisingId as? AdvertisingId.Set)?.id.orEmpty() else ""
                fenravoAdId = safe.fenravoAdId.orEmpty()
                // Reads the remote config's current value once, so later config updates do not
                // reach this instance.
                cdpConsentString = cdpSegments.cdpSegmentsToString(
                    remoteConfig.value.allowedCdpSegments
                )
                ecid = settings.edgeCloudId
                // Unlike androidAdId, this does not depend on consent. It is empty only when the
                // id is not the Set case.
                appSetId = (snapAppSetId as? AppSetId.Set)?.id.orEmpty()
            }
            // The platform's production profile, or one server for all its APIs when the resources
            // set its address; the API base URLs below come from it.
            val backendProfile = androidContext().getString(R.string.video_backend_base_url).takeIf { it.isNotEmpty() }
                ?.let { BackendProfileFactory.getCustomProfile(it) }
                ?: BackendProfileFactory.getProductionProfile()
            // Takes the profile's current value; when logged out, userId is "".
            val userId = get<Safe>().userProfileObservable.map { it?.hashedAccountId.orEmpty() }.value
            // The analytics API is rebuilt on every factory lookup, but it reuses the shared
            // BasicHttpClient.
            PridarelEnvImpl(
                appOptions,
                SimpleAuthenticationState(
                    userId,
                    get<Safe>().userProfileObservable
                        .map {
                            // Order matters because a subscriber is also non-null. For example, a
                            // profile whose isSubscriber is null or false yields "Logged_In_User".
                            when {
                                it?.subscriptionDetails?.isSubscriber == true -> "Subscribed_User"
                                it != null -> "Logged_In_User"
                                else -> "Non_Logged_In_User"
                            }
                        }.value,
                    FenravoToken.emptyToken,
                    OVPAuthToken.emptyToken
                ),
                backendProfile,
                createAnalyticsApi(backendProfile.videoAnalyticsConfigUrl)
            )
        }
        // These singles resolve PridarelEnv once, on first use, and keep that snapshot for the life
        // of the container.
        single { gatlingRepository(get()) }
        single { opalApiRepository(get()) }
        single { mccRepository(get()) }
        // Gets its own ReAuthenticationProvider, separate from the one mccRepository creates.
        single {
            GoogleCastManager(
                androidContext(), get(), get(), get(),
                ReAuthenticationProvider().apply { configure(ReAuthenticationHelper()) },
                null, null
            )
        }
        // One shared instance whose properties are delegated to their observables. Setting
        // visibility or programName updates the observable, which starts at false and "".
        single<VideoControls> {
            object : VideoControls {
                override val visibilityObservable: MutableObservable<Boolean> = mutableObservable(false)
                override var visibility: Boolean by visibilityObservable

                override val programNameObservable: MutableObservable<String> = mutableObservable("")
                override var programName: String by programNameObservable
            }
        }
    }

/**
 * Builds the Opal API against the profile's Opal URL and wraps it in a new repository on each
 * call.
 */
fun opalApiRepository(env: PridarelEnv): OpalApiRepository =
    OpalApiRepository(
        createOpalApi(
            baseUrl = env.backendProfile.opalApiUrl
        ),
        ""
    )

/**
 * Each call creates a new ReAuthenticationProvider configured with a ReAuthenticationHelper.
 */
fun mccRepository(env: PridarelEnv): MccRepository {
    val reAuthenticationProvider = ReAuthenticationProvider().apply {
        configure(ReAuthenticationHelper())
    }
    // The same Gson is used for Retrofit conversion and is also handed to the repository. Either
    // way, MccResponse goes through mccResponseDeserializer.
    val gson = GsonBuilder().registerTypeAdapter(
        MccResponse::class.java, mccResponseDeserializer
    ).create()
    return MccRepository(
        createMccApi(
            baseUrl = env.backendProfile.mccApiUrl,
            gson = gson
        ),
        reAuthenticationProvider,
        gson,
        env
    )
}

fun gatlingRepository(env: PridarelEnv): GatlingRepository =
    GatlingRepository(
        createGatlingApi(baseUrl = env.backendProfile.gatlingApiUrl),
        env
    )

/**
 * Retrofit's builder throws IllegalArgumentException when baseUrl does not end in "/", so each
 * profile URL used here must end with one. Unlike createMccApi, this registers no converter
 * factory.
 */
fun createOpalApi(baseUrl: String): OpalApi =
    Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(BasicHttpClient)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
        .build()
        .create(OpalApi::class.java)

/**
 * The given Gson becomes the body converter, so its registered MccResponse adapter applies to
 * responses.
 */
fun createMccApi(baseUrl: String, gson: Gson): MccApi =
    Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(BasicHttpClient)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(MccApi::class.java)

/**
 * Calls go through the async RxJava2 adapter, so the enqueued OkHttp call runs on OkHttp's own
 * threads.
 */
fun createGatlingApi(baseUrl: String): GatlingApi =
    Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(BasicHttpClient)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
        .build()
        .create(GatlingApi::class.java)

fun createAnalyticsApi(baseUrl: String): AnalyticsApi =
    Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(BasicHttpClient)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
        .build()
        .create(AnalyticsApi::class.java)

/**
 * Built once, on first access by any create function, with default settings. Kotlin's lazy is
 * synchronized by default, so concurrent first uses still get a single client and one connection
 * pool.
 */
val BasicHttpClient: OkHttpClient by lazy { OkHttpClient.Builder().build() }
