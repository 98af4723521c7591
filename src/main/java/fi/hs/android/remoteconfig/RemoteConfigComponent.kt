/*
 * Keeps the app's remote configuration as an observable value backed by Firebase Remote Config. At
 * construction the value is parsed once, and after an app update Firebase is first reset to
 * rebuilt defaults. A pausable scheduled task then fetches and activates new values while the app
 * is in the foreground and replaces the observable's value with a freshly parsed config. A change
 * of backend flavor persists user properties, resets Firebase and starts the task again.
 * Firebase's asynchronous setup calls are turned into blocking waits with `sync` and time limits,
 * and their completion listeners run on one shared single-thread executor.
 */
package fi.hs.android.remoteconfig

import android.content.Context

import androidx.annotation.Keep

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.fenravo.android.PausableScheduledTask
import com.fenravo.android.done
import com.fenravo.android.extensions.appVersionName
import com.fenravo.android.sync
import com.fenravo.android.time.Duration
import com.fenravo.android.time.Timestamp
import com.fenravo.android.time.milliseconds
import com.fenravo.android.time.minutes
import com.fenravo.android.time.seconds
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import fi.hs.android.common.UnpersistedSettings
import fi.hs.android.common.api.AppRandom
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.analytics.FirebaseUserProperties
import fi.hs.android.common.api.providers.BuildConfigProvider
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.remoteconfig.model.ads
import fi.hs.android.remoteconfig.model.allowedCdpSegments
import fi.hs.android.remoteconfig.model.allowedKruxSegments
import fi.hs.android.remoteconfig.model.audio
import fi.hs.android.remoteconfig.model.audioJsonFactories
import fi.hs.android.remoteconfig.model.autoDownload
import fi.hs.android.remoteconfig.model.bottomMenu
import fi.hs.android.remoteconfig.model.consents
import fi.hs.android.remoteconfig.model.iapDigiMonthly
import fi.hs.android.remoteconfig.model.icons
import fi.hs.android.remoteconfig.model.onboarding
import fi.hs.android.remoteconfig.model.pages
import fi.hs.android.remoteconfig.model.pagesJsonFactories
import fi.hs.android.remoteconfig.model.personalData
import fi.hs.android.remoteconfig.model.personalizedFrontPageSetting
import fi.hs.android.remoteconfig.model.picture
import fi.hs.android.remoteconfig.model.releaseCard
import fi.hs.android.remoteconfig.model.settingUrls
import fi.hs.android.remoteconfig.model.sideMenu
import fi.hs.android.remoteconfig.model.softPaywall
import fi.hs.android.remoteconfig.model.splitTests
import fi.hs.android.remoteconfig.model.splitTestsRaw
import fi.hs.android.remoteconfig.model.stickyCards
import fi.hs.android.remoteconfig.model.stockMarketsWidget
import fi.hs.android.remoteconfig.model.userSessionTimeouts

import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.Subscription
import info.ljungqvist.yaol.mutableObservable

import java.util.concurrent.Executor
import java.util.concurrent.Executors

import kotlin.concurrent.thread

import mu.KotlinLogging

/**
 * Time limit for the `sync` wait on `firebaseRemoteConfig.reset()` in `resetRemoteConfig`.
 */
private val RESET_TIMEOUT = 20.seconds
/**
 * Time limit for each of the two `sync` waits that apply fetch settings and defaults.
 */
private val CONFIG_SET_TIMEOUT = 5.seconds
private val logger = KotlinLogging.logger {}

/**
 * Computes the first config synchronously before returning, then wraps it in an observable whose
 * extra state (subscriptions and the update task) lives as long as the returned object.
 */
internal fun remoteConfigComponent(
    analytics: Analytics,
    appRandom: AppRandom,
    buildConfigProvider: BuildConfigProvider,
    context: Context,
    firebaseRemoteConfig: FirebaseRemoteConfig,
    firebaseUserProperties: FirebaseUserProperties,
    moshi: Moshi,
    settings: Settings,
    unpersistedSettings: UnpersistedSettings
): Observable<fi.hs.android.common.api.config.RemoteConfig> {
    // Completion listeners of the blocking `sync` sections are posted to this thread and not to
    // the thread that waits. A caller waiting on the main thread can therefore still be released
    // by `done()`.
    val executor = Executors.newSingleThreadExecutor()
    val preferences = RemoteConfigPreferences(context)
    // This may block the constructing thread for a reset and a parse when the app version has
    // changed.
    val remoteConfigMutableObservable = initialRemoteConfig(
        context,
        executor,
        analytics,
        appRandom,
        buildConfigProvider,
        firebaseRemoteConfig,
        firebaseUserProperties,
        moshi,
        preferences,
        settings
    ).mutableObservable()

    // Reads and subscriptions are delegated to the mutable observable. This object only adds
    // fields that must stay referenced for as long as the observable is in use.
    return object : Observable<fi.hs.android.common.api.config.RemoteConfig> by remoteConfigMutableObservable {
        // Holds the handles returned by `onChange` so that the listeners registered in both init
        // blocks stay referenced together with this object.
        private val subscriptions: MutableList<Subscription> = mutableListOf()

        init {
            subscriptions += settings.personalizedFrontPageModeObservable.onChange {
                // Re-emits the current value without reparsing it, so subscribers read the config
                // again when the personalized front page mode changes.
                remoteConfigMutableObservable.notifyChange()
            }

            // Runs on every start. `initialRemoteConfig` only applies fetch settings when the app
            // version has changed, through `resetRemoteConfig`.
            configureRemoteConfig(executor, buildConfigProvider, firebaseRemoteConfig)

            // Persist the user properties after an app update
            if (preferences.hasAppVersionChanged(context)) {
                // This block, `initialRemoteConfig` and the field below each call
                // `hasAppVersionChanged` during construction. They act consistently only while it
                // gives the same answer at each call.
                firebaseUserProperties.persist()
            }
        }

        // A zero last execution makes the first update run right away after an app update
        private val lastExecutionMustBeZeroIfAppVersionHasChanged = if (preferences.hasAppVersionChanged(context)) {
            Timestamp.AbsoluteTime.ZERO
        } else {
            null
        }

        // `@Keep` stops code shrinking from removing this field. The field keeps the scheduled
        // task referenced.
        @Keep
        val task =
            PausableScheduledTask.create(
                preferences,
                "remote config update task",
                context.resources.getInteger(R.integer.config_update_period).milliseconds,
                lastExecutionMustBeZeroIfAppVersionHasChanged
            ) {
                logger.info { "Fetching remote config" }
                // Firebase applies the minimum fetch interval set by `configureRemoteConfig` to
                // this call. Without an executor, the completion listener runs on the main thread,
                // so any reset from a parse failure inside `getRemoteConfig` blocks that thread.
                // Its `sync` sections are released through `executor`.
                firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        logger.info { "Remote config fetched" }
                        // Assigning the value notifies subscribers of the newly activated config.
                        remoteConfigMutableObservable.value = getRemoteConfig(
                            context,
                            executor,
                            analytics,
                            appRandom,
                            buildConfigProvider,
                            firebaseRemoteConfig,
                            firebaseUserProperties,
                            moshi,
                            settings
                        )
                    } else {
                        // On failure the previous value stays in place. Only an analytics event
                        // with an empty label and a log line are produced.
                        analytics.sendEvent("internals", "remote-config-fetch-failed", "")
                        logger.info { "Remote config fetch failed" }
                    }
                }
            }.runWhen(unpersistedSettings.inForegroundObservable)

        // Declared after `task` because Kotlin runs initializers in declaration order, and the
        // lambda below uses `task`, which is already set when this block runs.
        init {
            subscriptions += settings.backendFlavorObservable.onChange {
                // The reset blocks for up to 20 s for the reset, plus 5 s for the settings and 5 s
                // for the defaults, so up to 30 s in all. Running it on a new thread keeps this
                // wait off the thread that changed the flavor.
                thread {
                    // Persisted before the reset so that `initRemoteConfig` builds defaults from
                    // the current user properties.
                    firebaseUserProperties.persist()
                    resetRemoteConfig(
                        context,
                        executor,
                        firebaseRemoteConfig,
                        firebaseUserProperties,
                        buildConfigProvider
                    )
                    // Starts the update task again once Firebase holds the rebuilt defaults.
                    task.start(true)
                }
            }
        }
    }
}

/**
 * After an app update, values fetched by the previous version are cleared before the first parse.
 * Otherwise the stored Firebase state is parsed as it is.
 */
internal fun initialRemoteConfig(
    context: Context,
    executor: Executor,
    analytics: Analytics,
    appRandom: AppRandom,
    buildConfigProvider: BuildConfigProvider,
    firebaseRemoteConfig: FirebaseRemoteConfig,
    firebaseUserProperties: FirebaseUserProperties,
    moshi: Moshi,
    preferences: RemoteConfigPreferences,
    settings: Settings
): fi.hs.android.common.api.config.RemoteConfig {
    // Start from fresh defaults after an app update
    if (preferences.hasAppVersionChanged(context)) {
        resetRemoteConfig(
            context,
            executor,
            firebaseRemoteConfig,
            firebaseUserProperties,
            buildConfigProvider
        )
    }

    return getRemoteConfig(
        context,
        executor,
        analytics,
        appRandom,
        buildConfigProvider,
        firebaseRemoteConfig,
        firebaseUserProperties,
        moshi,
        settings
    )
}

/**
 * Firebase `reset()` clears activated and fetched values along with its defaults and settings.
 * That is why `initRemoteConfig` must run afterwards to apply the fetch interval and defaults
 * again. Both steps block the calling thread.
 */
internal fun resetRemoteConfig(
    context: Context,
    executor: Executor,
    firebaseRemoteConfig: FirebaseRemoteConfig,
    firebaseUserProperties: FirebaseUserProperties,
    buildConfigProvider: BuildConfigProvider
) {
    sync("resetRemoteConfig", RESET_TIMEOUT) {
        firebaseRemoteConfig.reset().addOnCompleteListener(executor) { done() }
    }

    // Re-initialize RemoteConfig
    initRemoteConfig(
        context,
        executor,
        buildConfigProvider,
        firebaseRemoteConfig,
        firebaseUserProperties
    )
}

/**
 * Applies the fetch interval from `fetchInterval` and waits up to `CONFIG_SET_TIMEOUT` for
 * Firebase to accept it.
 */
internal fun configureRemoteConfig(
    executor: Executor,
    buildConfigProvider: BuildConfigProvider,
    firebaseRemoteConfig: FirebaseRemoteConfig
) {
    sync("configureRemoteConfig", CONFIG_SET_TIMEOUT) {
        val settings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(buildConfigProvider.fetchInterval.toSeconds)
            .build()
        firebaseRemoteConfig.setConfigSettingsAsync(settings).addOnCompleteListener(executor) { done() }
    }
}

internal fun initRemoteConfig(
    context: Context,
    executor: Executor,
    buildConfigProvider: BuildConfigProvider,
    firebaseRemoteConfig: FirebaseRemoteConfig,
    firebaseUserProperties: FirebaseUserProperties
) {
    // Settings come first, and the defaults follow in a separate wait, each with its own 5 s
    // limit.
    configureRemoteConfig(executor, buildConfigProvider, firebaseRemoteConfig)

    sync("initRemoteConfig", CONFIG_SET_TIMEOUT) {
        // Defaults depend on the user properties, the app version name and the Google app id. They
        // must be rebuilt whenever any of these changes, which is why the flavor change persists
        // the properties first.
        val defaults = remoteConfigDefaults(
            conditionProcessor(firebaseUserProperties.get(), context.appVersionName, buildConfigProvider.googleAppId)
        )
        firebaseRemoteConfig.setDefaultsAsync(defaults).addOnCompleteListener(executor) { done() }
    }
}

/**
 * Parses the active config. If any exception occurs, it reports the message, resets Firebase to
 * its defaults and parses once more. An exception from that second parse is not caught and reaches
 * the caller.
 */
internal fun getRemoteConfig(
    context: Context,
    executor: Executor,
    analytics: Analytics,
    appRandom: AppRandom,
    buildConfigProvider: BuildConfigProvider,
    firebaseRemoteConfig: FirebaseRemoteConfig,
    firebaseUserProperties: FirebaseUserProperties,
    moshi: Moshi,
    settings: Settings
): fi.hs.android.common.api.config.RemoteConfig {
    return try {
        remoteConfig(appRandom, context, firebaseRemoteConfig, moshi, settings)
    } catch (e: Exception) {
        analytics.sendEvent("internals", "remote-config-parsing-failed", e.message)
        resetRemoteConfig(
            context,
            executor,
            firebaseRemoteConfig,
            firebaseUserProperties,
            buildConfigProvider
        )
        remoteConfig(appRandom, context, firebaseRemoteConfig, moshi, settings)
    }
}

/**
 * A getter, so the combined factory list is built anew on each access.
 */
internal val remoteConfigJsonFactories: List<JsonAdapter.Factory> get() =
    audioJsonFactories + pagesJsonFactories

internal fun remoteConfig(
    appRandom: AppRandom,
    context: Context,
    firebaseRemoteConfig: FirebaseRemoteConfig,
    moshi: Moshi,
    settings: Settings
): fi.hs.android.common.api.config.RemoteConfig {
    // The order of the steps below matters. Raw split tests feed the personalized front page
    // setting, both feed `splitTests`, the pages depend on the split tests, and the menus and
    // stock widget depend on the pages.
    val parser = parser(context, firebaseRemoteConfig, moshi)
    val splitTestsRaw = parser.splitTestsRaw()
    val personalizedFrontPageSetting = parser.personalizedFrontPageSetting(splitTestsRaw)
    val splitTests = splitTests(appRandom, personalizedFrontPageSetting, settings, splitTestsRaw)
    val pages = parser.pages(splitTests)
    // Parsed once so that `bottomMenu` and the `icons` field share the same list.
    val icons = parser.icons()

    // Every other field is read straight from its own key or parser method, so a missing or
    // malformed value surfaces as the exception that `getRemoteConfig` catches.
    return RemoteConfig(
        ads = parser.ads(),
        allowedKruxSegments = parser.allowedKruxSegments(),
        allowedCdpSegments = parser.allowedCdpSegments(),
        audio = parser.audio(),
        autoDownload = parser.autoDownload(),
        chartbeatEnabled = parser.parseBoolean(Key.ANALYTICS_SWITCHES_CHARTBEAT_ENABLED),
        kruxEnabled = parser.parseBoolean(Key.ANALYTICS_SWITCHES_KRUX_ENABLED),
        appCenterEnabled = parser.parseBoolean(Key.ANALYTICS_SWITCHES_APPCENTER_ENABLED),
        garlerenEnabled = parser.parseBoolean(Key.ANALYTICS_SWITCHES_GARLEREN_ENABLED),
        audienceProjectEnabled = parser.parseBoolean(Key.ANALYTICS_SWITCHES_AUDIENCEPROJECT_ENABLED),
        adobeEdgeEnabled = parser.parseBoolean(Key.ANALYTICS_SWITCHES_ADOBE_EDGE_ENABLED),
        briteRioEnabled = parser.parseBoolean(Key.ANALYTICS_SWITCHES_LINK_PULSE_ENABLED),
        kilkayaEnabled = parser.parseBoolean(Key.ANALYTICS_SWITCHES_KILKAYA_ENABLED),
        bottomMenu = parser.bottomMenu(pages, icons),
        cdpDevelopmentId = parser.parseString(Key.CDP_DEVELOPMENT_ID),
        cdpProductionId = parser.parseString(Key.CDP_PRODUCTION_ID),
        commentsEnabled = parser.parseBoolean(Key.COMMENTS_ENABLED),
        consents = parser.consents(),
        defaultLandingPageId = parser.parseString(Key.DEFAULT_LANDING_PAGE_ID),
        eolArticleUrl = parser.parseString(Key.EOL_ARTICLE_URL),
        eolEnabled = parser.parseBoolean(Key.EOL_ENABLED),
        facebookAuthEnabled = parser.parseBoolean(Key.FACEBOOK_AUTH_ENABLED),
        googleAuthEnabled = parser.parseBoolean(Key.GOOGLE_AUTH_ENABLED),
        googleAnalyticsEnabled = parser.parseBoolean(Key.GOOGLE_ANALYTICS_ENABLED),
        homeScreenWidgetEndpoint = parser.parseString(Key.HOME_SCREEN_WIDGET_ENDPOINT),
        icons = icons,
        iapProductIdDigiMonthly = parser.iapDigiMonthly(),
        onboarding = parser.onboarding(),
        ordersEnabled = parser.parseBoolean(Key.ORDERS_ENABLED),
        pages = pages,
        personalData = parser.personalData(),
        picture = parser.picture(),
        releaseCard = parser.releaseCard(),
        settingUrls = parser.settingUrls(),
        sideMenu = parser.sideMenu(pages),
        softPaywall = parser.softPaywall(),
        splitTests = splitTests,
        stickyCards = parser.stickyCards(),
        userSessionTimeouts = parser.userSessionTimeouts(),
        personalizedFrontPageSetting = personalizedFrontPageSetting,
        stockMarketsWidget = parser.stockMarketsWidget(pages),
        androidVersionLatest = parser.parseLong(Key.ANDROID_VERSION_LATEST),
        androidVersionMinimum = parser.parseLong(Key.ANDROID_VERSION_MINIMUM),
        androidVersionRecommended = parser.parseLong(Key.ANDROID_VERSION_RECOMMENDED)
    )
}

/**
 * Debug builds allow a fetch on every run. Other builds wait at least 19 minutes, which is passed
 * to Firebase as 1140 seconds.
 */
internal val BuildConfigProvider.fetchInterval: Duration
    get() = if (buildType.debug) Duration.ZERO else 19.minutes
