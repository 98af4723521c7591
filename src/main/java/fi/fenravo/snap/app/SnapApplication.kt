/*
 * Bootstraps the application process and tracks when the app moves between foreground and
 * background. onCreate starts Koin with this class's module list plus the brand plugin's modules,
 * then runs the other initialisers: some on the calling thread, some on GlobalScope coroutines,
 * some inside runInUi, and the in-app purchase manager on a Main-dispatcher coroutine. The
 * injected properties are Koin lazy delegates, so they resolve on first read and must not be read
 * before startKoin has run. The foreground and background callbacks send paired Activation and
 * Deactivation events to the analytics Engine and flip the inForeground flag in unpersisted
 * settings.
 */
package fi.fenravo.snap.app

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.work.Configuration
import com.google.android.gms.security.ProviderInstaller
import com.fenravo.android.FenravoApplication
import com.fenravo.android.extensions.logi
import com.fenravo.android.extensions.notificationManager
import com.fenravo.android.koin.SnapModule
import com.fenravo.android.pass
import com.fenravo.android.registerActivityLifecycleCallbacks
import com.fenravo.android.runInUi
import com.fenravo.android.time.Timestamp
import fi.hs.android.analytics.AnalyticsSwitch
import fi.hs.android.analytics.koin.analyticsModule
import fi.hs.android.appnexus.koin.appNexusModule
import fi.hs.android.article.koin.articleModule
import fi.hs.android.article.persistence.koin.articlePersistenceModule
import fi.hs.android.audioplayer.koin.audioPlayerModule
import fi.hs.android.audioservice.koin.audioServiceModule
import fi.hs.android.cards.koin.cardsModule
import fi.hs.android.common.AdvertisingId
import fi.hs.android.common.AppSetId
import fi.hs.android.common.NotificationsManager
import fi.hs.android.common.UnpersistedSettings
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.analytics.Kilkaya
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.db.ArticleDatabase
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.common.api.notifications.NotificationTracker
import fi.hs.android.common.api.providers.BuildConfigProvider
import fi.hs.android.common.api.providers.CDPProvider
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.koin.commonModule
import fi.hs.android.common.laneContentService.LaneContentService
import fi.hs.android.common.utils.ImageUtils
import fi.hs.android.consent.koin.consentModule
import fi.hs.android.dialogs.koin.dialogModule
import fi.hs.android.inapppurchase.InAppPurchaseManager
import fi.hs.android.issues.koin.issuesModule
import fi.hs.android.lanecontentservice.MaggioUtils
import fi.hs.android.lanecontentservice.koin.laneContentServiceModule
import fi.hs.android.library.koin.libraryModule
import fi.hs.android.location.koin.locationModule
import fi.hs.android.mediagallery.koin.mediaGalleryModule
import fi.hs.android.notifications.koin.notificationsModule
import fi.hs.android.notifications.spns.DelegatingPushNotificationBuilder
import fi.hs.android.personal.koin.personalModule
import fi.hs.android.rating.koin.ratingModule
import fi.hs.android.remoteconfig.RemoteConfigPreferences
import fi.hs.android.remoteconfig.koin.remoteConfigModule
import fi.hs.android.richiead.koin.richieModule
import fi.hs.android.safe.SaIdCache
import fi.hs.android.safe.koin.safeModule
import fi.hs.android.settings.koin.settingsModule
import fi.hs.android.tag.koin.tagModule
import fi.hs.android.video.koin.videoModule
import fi.hs.android.weather.koin.weatherModule
import fi.hs.android.widget.koin.widgetModule
import fi.fenravo.kit.sanomakit_analytics_base.Engine
import fi.fenravo.kit.sanomakit_analytics_base.events.AppEvent
import fi.fenravo.snap.app.koin.segmentProviderModule
import fi.fenravo.snap.app.koin.snapAppModule
import fi.fenravo.snap.app.utils.LongBackgroundHandler
import fi.fenravo.snap.app.utils.initFenravoKit
import fi.fenravo.snap.launch.koin.updateModule
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.Subscription
import java.util.ServiceLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class SnapApplication : FenravoApplication(), AnalyticsHolder, Configuration.Provider {

    /**
     * Each read runs ServiceLoader again. singleOrNull gives null for zero plugins and also for
     * two or more, so anything other than exactly one implementation throws here. onCreate reads
     * it before startKoin, so this failure stops startup.
     */
    val brandPlugin: BrandPlugin
        get() = ServiceLoader.load(BrandPlugin::class.java)
            .toList()
            .singleOrNull()
            ?: throw RuntimeException("Exactly one class implementing BrandPlugin must exist")

    /**
     * Resolved lazily from Koin on first access, as are the properties below. Accessing any of
     * them before startKoin in onCreate fails.
     */
    override val analytics: Analytics by inject()
    val analyticsSwitch by inject<AnalyticsSwitch>()
    val articleDb by inject<ArticleDatabase>()
    val cdpProvider by inject<CDPProvider>()
    val saIdCache by inject<SaIdCache>()
    val buildConfigProvider by inject<BuildConfigProvider>()
    val componentProvider by inject<ComponentProvider>()
    val imageUtils by inject<ImageUtils>()
    val kilkaya by inject<Kilkaya>()
    val laneContentService by inject<LaneContentService>()
    val maggioUtils by inject<MaggioUtils>()
    val notificationsManager by inject<NotificationsManager>()
    val notificationTracker by inject<NotificationTracker>()
    val remoteConfigComponent by inject<Observable<RemoteConfig>>()
    val settings by inject<Settings>()
    val urlUtils by inject<UrlUtils>()
    val unpersistedSettings by inject<UnpersistedSettings>()
    /**
     * Holds the night-mode subscription. Appending builds a new list rather than changing the old
     * one, and each subscription stays referenced for the life of the application object.
     */
    private var subscriptions: List<Subscription> = emptyList()

    /**
     * Runs [block] and, when info logging is enabled, logs the start and end time under [name].
     */
    private inline fun <T> logTime(name: String, block: () -> T) {
        // The block runs exactly once on both branches. Its result goes to logi, but logTime
        // itself returns Unit, so callers cannot use the value.
        if (logger.isInfoEnabled) {
            val start = Timestamp.RelativeTime.now()
            block().logi(logger) { "$name: started $start, finished ${Timestamp.RelativeTime.now()}" }
        } else {
            block()
        }
    }

    override fun onApplicationForeground() {
        super.onApplicationForeground()
        logTime("onApplicationForeground") {
            logger.info { "onApplicationForeground" }
            // Runs on every return to the foreground, so the opened-articles count is reset for
            // each foreground session.
            unpersistedSettings.inForeground = true
            unpersistedSettings.numberOfOpenedArticles = 0
            // The Activation event is sent before Engine.activate. onApplicationBackground keeps
            // the same order for Deactivation and deactivate.
            Engine.send(AppEvent(AppEvent.AppEventType.Activation))
            Engine.activate()
            notificationsManager.appStart()
            // The location setting is reported as the string "true" or "false", not as a boolean.
            analytics.sendEvent(
                "location-permissions",
                "status",
                if (settings.isLocationEnabled) "true" else "false"
            )
            // Each return to the foreground starts a new Kilkaya session.
            kilkaya.startNewKilkayaSession()
        }
    }

    override fun onCreate() {
        super.onCreate()
        logTime("onCreate") {
            // Reading brandPlugin here throws unless exactly one plugin exists. In that case Koin
            // never starts.
            val allModules = koinModules + brandPlugin.koinModules
            logTime("startKoin") {
                // startKoin must come before every injected-property read below. The first such
                // read is settings and buildConfigProvider in initExceptionTrackers.
                startKoin {
                    androidContext(this@SnapApplication)
                    logTime("Load modules in main thread") {
                        // Each SnapModule is unwrapped to its module property and registered
                        // synchronously on the thread that runs onCreate.
                        modules(allModules.map { it.module })
                    }
                }
            }

            logTime("initExceptionTrackers") {
                // This is the first read of settings and buildConfigProvider, so their Koin
                // resolution happens at this point.
                initExceptionTrackers(
                    this,
                    this,
                    settings,
                    buildConfigProvider
                )
            }
            logTime("initFenravoKit") {
                initFenravoKit(analytics, notificationsManager, this, analyticsSwitch)
            }

            // This call is fire-and-forget on the default dispatcher. onCreate does not wait for
            // background module loading to finish.
            GlobalScope.launch { allModules.loadModulesInBackground(application = this@SnapApplication) }

            GlobalScope.launch {
                val context: Context = this@SnapApplication
                logTime("notificationManager.createNotificationChannel") {
                    // Notification channels exist only from API 26 (O), so older devices skip this
                    // step.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Runs on every launch. Android treats creating a channel whose id already
                        // exists as an update rather than a duplicate.
                        context.notificationManager.createNotificationChannel(
                            NotificationChannel(
                                "NotificationsBuilder.HS_NEWS_NOTIFICATION_CHANNEL_ID",
                                context.getString(R.string.notification_settings_channel_news),
                                NotificationManager.IMPORTANCE_DEFAULT
                            )
                        )
                    }
                }
            }
            GlobalScope.launch {
                logTime("DelegatingPushNotificationBuilder.init in background") {
                    // Runs on a background coroutine, concurrently with the setup that follows. It
                    // receives the remote config observable rather than a snapshot of the config.
                    DelegatingPushNotificationBuilder.init(
                        analytics,
                        componentProvider,
                        articleDb,
                        laneContentService,
                        notificationTracker,
                        remoteConfigComponent
                    )
                }
            }
            logTime("setDataBindingComponent") {
                // Unlike the launched blocks, this runs synchronously before onCreate continues.
                setDataBindingComponent(
                    analytics,
                    componentProvider,
                    imageUtils,
                    remoteConfigComponent,
                    urlUtils
                )
            }
            // The steps inside this block run in the order written.
            runInUi {
                logTime("upgradeSecurityProvider") {
                    upgradeSecurityProvider()
                }

                logTime("AdvertisingId.init") {
                    // AdvertisingId and AppSetId both receive unpersistedSettings.
                    AdvertisingId.init(this, unpersistedSettings)
                }
                logTime("AppSetId.init") {
                    AppSetId.init(this, unpersistedSettings)
                }

                logTime("registerActivityLifecycleCallbacks") {
                    // The lifecycle handler gets the same remote config observable used by the
                    // notification builder and data binding.
                    registerActivityLifecycleCallbacks(LongBackgroundHandler(remoteConfigComponent))
                }

                logTime("RemoteConfigPreferences") {
                    // A fresh RemoteConfigPreferences is created and given the application, and
                    // updateAppVersion is called on each process start.
                    RemoteConfigPreferences(this).updateAppVersion(this)
                }
                logTime("setWebContentsDebuggingEnabled") {
                    setWebContentsDebuggingEnabled(buildConfigProvider)
                }

                logTime("nightModeSubscription") {
                    // Each night-mode setting is mapped to NightModeValue and applied through
                    // AppCompatDelegate.setDefaultNightMode. The returned subscription is appended
                    // to subscriptions so that it stays referenced.
                    subscriptions = subscriptions + settings.nightModeObservable
                        .map { NightModeValue(it) }.runAndOnChange {
                            AppCompatDelegate.setDefaultNightMode(it)
                        }
                }

                logTime("CDP activity lifecycle registration") {
                    // Resume and pause callbacks are registered together, and each one is built
                    // with the application.
                    registerActivityLifecycleCallbacks(
                        onActivityResumed = ActivityResumedCallback(this),
                        onActivityPaused = ActivityPausedCallback(this)
                    )
                }
            }

            // In-App-Purchase manager initialisation
            CoroutineScope(Dispatchers.Main).launch {
                // createAndInit is awaited inside this Main-dispatcher coroutine, not by onCreate.
                // The application's inAppPurchaseManager is assigned only after it returns.
                val inAppPurchaseManager = InAppPurchaseManager.createAndInit(applicationContext)
                this@SnapApplication.inAppPurchaseManager = inAppPurchaseManager

                // The purchase token is cached only after the manager has been stored on the
                // application.
                inAppPurchaseManager.cacheActivePurchaseToken()
            }
        }
    }

    fun setWebContentsDebuggingEnabled(buildConfigProvider: BuildConfigProvider) {
        // WebView debugging is switched on only for the DEBUG, CI and RC build types. Every other
        // build type falls to pass and leaves the WebView default unchanged.
        when (buildConfigProvider.buildType) {
            BuildConfigProvider.BuildType.DEBUG,
            BuildConfigProvider.BuildType.CI,
            BuildConfigProvider.BuildType.RC ->
                WebView.setWebContentsDebuggingEnabled(true)
            else -> pass
        }
    }

    /**
     * Mirrors onApplicationForeground: it sends the Deactivation event, deactivates the Engine and
     * clears the inForeground flag.
     */
    override fun onApplicationBackground() {
        super.onApplicationBackground()
        logger.info { "onApplicationBackground" }
        Engine.send(AppEvent(AppEvent.AppEventType.Deactivation))
        Engine.deactivate()
        // Old papers are cleaned each time the app goes to the background.
        maggioUtils.cleanOldPapers(this)
        unpersistedSettings.inForeground = false
    }

    /**
     * Updates the security provider through Google Play services.
     */
    fun upgradeSecurityProvider() {
        // Runs asynchronously through Google Play services, and the outcome arrives on the
        // listener. A failure is logged with its error code, recoveryIntent is not used, and
        // startup carries on.
        ProviderInstaller.installIfNeededAsync(this, object : ProviderInstaller.ProviderInstallListener {
            override fun onProviderInstalled() {
                logger.info { "Security provider installed" }
            }

            override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
                logger.warn { "Security provider install failed: $errorCode" }
            }
        })
    }

    /** WorkManager starts on demand with this (no InitializationProvider starts it). */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    /**
     * Declare all koin Modules here. When adding a new Module, add it to this list.
     */
    val koinModules: List<SnapModule>
        get() = listOf(
            analyticsModule,
            appNexusModule,
            articleModule,
            articlePersistenceModule,
            audioPlayerModule,
            audioServiceModule,
            cardsModule,
            commonModule,
            consentModule,
            dialogModule,
            issuesModule,
            laneContentServiceModule,
            libraryModule,
            locationModule,
            mediaGalleryModule,
            notificationsModule,
            personalModule,
            ratingModule,
            remoteConfigModule,
            richieModule,
            safeModule,
            segmentProviderModule,
            settingsModule,
            snapAppModule,
            tagModule,
            videoModule,
            updateModule,
            weatherModule,
            widgetModule
        )
}
