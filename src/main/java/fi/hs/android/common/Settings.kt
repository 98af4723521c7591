/*
 * Builds a Settings implementation backed by the app's default SharedPreferences through
 * ObservablePreferenceFactory. Each setting is a MutableObservable over one preference key, and
 * the matching property delegates to it, so reads and writes reach storage and observers on that
 * observable see changes. Enums are stored as their ordinals, text size as a percent and the local
 * news area with Long.MIN_VALUE for "none", all converted with twoWayMap. Initializers run in the
 * order they are written, so the factory exists before the init block and every preference below
 * it. Location reads also push the stored choice to analytics and check runtime permissions.
 */
package fi.hs.android.common

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.fenravo.android.extensions.durationOptPreference
import com.fenravo.android.extensions.timestampOptPreference
import com.fenravo.android.runInUi
import com.fenravo.android.time.Duration
import com.fenravo.android.time.Timestamp
import fi.hs.android.common.api.config.BackendFlavor
import fi.hs.android.common.api.settings.Settings
import fi.fenravo.kit.sanomakit_analytics_base.Engine
import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.android.preferences.ObservablePreferenceFactory
import info.ljungqvist.yaol.lazyMutableWrapper
import kotlin.math.roundToInt

fun settings(context: Context) = object : Settings {

    private val factory = ObservablePreferenceFactory.createWithDefaultSharedPreferencesName(context)

    // Runs before every preference below it and builds a preference on the facsimile auto-download
    // key whose default supplier logs a migration message. The returned observable is not kept.
    // The setting itself is read through the second, non-logging preference on the same key
    // further down.
    init {
        factory.intPreference("fi.hs.android.APP_DATA.FACSIMILE_AUTO_DOWNLOAD", facsimileAutoDownloadMigration)
    }

    override var launchCount: Int by factory.intPreference("fi.hs.android.APP_DATA.LAUNCH_COUNT", launchCountDefault)

    // The exposed observable and the delegated var share one object, so a write through either one
    // reaches the same key and the same observers.
    override val userSessionsCountForDelayedFUEObservable: MutableObservable<Int> = factory.intPreference("fi.hs.android.APP_DATA.USER_SESSIONS_COUNT", userSessionsCountDefault)
    override var userSessionsCountForDelayedFUE: Int by userSessionsCountForDelayedFUEObservable

    // The setting is stored as an ordinal and read back with values()[it]. Reordering or removing
    // enum constants therefore changes the meaning of values already saved, and a stored int
    // outside the ordinal range makes the read throw. A fresh install gets NOT_SET's ordinal.
    override var canShowPersonalizationFUE: Settings.PersonalizedFrontPageFUE by factory.intPreference("canShowPersonalizationFue") { Settings.PersonalizedFrontPageFUE.NOT_SET.ordinal }
        .twoWayMap({ Settings.PersonalizedFrontPageFUE.values()[it] }, { _, value -> value.ordinal })

    override val cdpSegmentsObservable: MutableObservable<Set<String>> = factory.stringSetPreference("fi.hs.android.APP_DATA.cdpSegments")
    override var cdpSegments: Set<String> by cdpSegmentsObservable

    val edgeCloudIdObservable: MutableObservable<String> = factory.stringPreference("fi.hs.android.APP_DATA.edgeCloudId")
    override var edgeCloudId: String by edgeCloudIdObservable

    // Stored in percent and exposed as a factor through the two converters at the end of the file.
    // A stored 115 reads as 1.15f, and a written factor of 1.234f is stored as 123.
    private val textSizeObservable = factory.intPreference("hstextsize", textSizeDefault)
    override val textSizeFactorObservable: MutableObservable<Float> = textSizeObservable
        .twoWayMap(::textSizeToFactor, ::textSizeFromFactor)
    override val textSizeFactor: Float by textSizeFactorObservable

    override val selectedLandingPageObservable: MutableObservable<String?> =
        factory.stringOptPreference("fi.hs.android.APP_DATA.SELECTED_LANDING_PAGE")
    override var selectedLandingPage: String? by selectedLandingPageObservable

    val timeOfFirstLaunchObservable: MutableObservable<Timestamp.AbsoluteTime?> =
        factory.timestampOptPreference("fi.hs.android.APP_DATA.TIME_OF_FIRST_LAUNCH")
    override var timeOfFirstLaunch: Timestamp.AbsoluteTime? by timeOfFirstLaunchObservable

    // The default is resolved from resources. It is true only when both the feature flag and the
    // enabled-by-default flag are true, so with the feature off the default is false.
    override val isErrorReportsSendingEnabledObservable: MutableObservable<Boolean> = factory.booleanPreference("errorReportsEnabled") {
        with(context.resources) { getBoolean(R.bool.error_reporting_feature_enabled) && getBoolean(R.bool.error_reporting_enabled_by_default) }
    }
    override var isErrorReportsSendingEnabled: Boolean by isErrorReportsSendingEnabledObservable

    override val hasUserBeenAskedForErrorReportsConsentObservable: MutableObservable<Boolean> =
        factory.booleanPreference("hasUserAcceptedErrorReportsSending")
    override var hasUserBeenAskedForErrorReportsConsent: Boolean by hasUserBeenAskedForErrorReportsConsentObservable

    val previousAppInstanceCrashedObservable: MutableObservable<Boolean> =
        factory.booleanPreference("previousAppInstanceCrashed")
    override var previousAppInstanceCrashed: Boolean by previousAppInstanceCrashedObservable

    override val timeBeforeShowingAdsObservable: MutableObservable<Duration?> =
        factory.durationOptPreference("fi.hs.android.APP_DATA.TIME_BEFORE_SHOWING_ADS")
    override var timeBeforeShowingAds: Duration? by timeBeforeShowingAdsObservable

    // The ordinal rule from canShowPersonalizationFUE applies to this and to the other
    // ordinal-mapped enums below. Each one has its own default: NightMode.NO here, SEGMENT for
    // appNexusTargetingMode and RANDOM for personalizedFrontPageMode.
    override val nightModeObservable: MutableObservable<Settings.NightMode> = factory.intPreference("hsnightmode") { Settings.NightMode.NO.ordinal }
        .twoWayMap({ Settings.NightMode.values()[it] }, { _, value -> value.ordinal })
    override var nightMode: Settings.NightMode by nightModeObservable

    private val internalIsLocationEnabledObservable: MutableObservable<Boolean> = factory.booleanPreference("locationEnabled")
    // Built lazily, so the analytics and permission mapping is not set up until the first access.
    // Writes store the value unchanged. Each read passes the stored value through the mapping, so
    // the stored true stays in preferences even when a read reports false.
    override val isLocationEnabledObservable: MutableObservable<Boolean> by lazy {
        internalIsLocationEnabledObservable
            .twoWayMap({
                // Analytics gets the stored value, not the permission-adjusted result. The call is
                // wrapped in runInUi.
                fun networkAnalytics(gpsEnabled: Boolean) = runInUi { Engine.optInOrOut(Engine.OptOption.OPT_LOCATION, gpsEnabled) }
                networkAnalytics(it)
                // On API 23 and above, a stored true reads as false when both fine and coarse
                // location are denied. Granting either one makes the stored true visible again.
                // Below API 23 the stored value is returned unchanged.
                if (it && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_DENIED) {
                    logger.warn { "location should be enabled, but the required runtime permission is missing" }
                    false
                } else {
                    it
                }
            }, { _, enabled -> enabled })
    }
    // Goes through lazyMutableWrapper so that the lazy observable is only built on the first read
    // or write of the property.
    override var isLocationEnabled: Boolean by lazyMutableWrapper { isLocationEnabledObservable }

    override val appNexusAppTestModeObservable: MutableObservable<String?> = factory.stringOptPreference("appNexusTestMode")
    override var appNexusAppTestMode: String? by appNexusAppTestModeObservable

    override val appNexusInventoryCodeObservable: MutableObservable<String?> = factory.stringOptPreference("appNexusPlacementName")
    override var appNexusInventoryCode: String? by appNexusInventoryCodeObservable

    override val debugAppNexusCreativeIdObservable: MutableObservable<String?> = factory.stringOptPreference("appNexusCreativeId")
    override var debugAppNexusCreativeId: String? by debugAppNexusCreativeIdObservable

    override val appNexusAdWidthObservable: MutableObservable<String?> = factory.stringOptPreference("appNexusAdWidth")
    override var appNexusAdWidth: String? by appNexusAdWidthObservable

    override val appNexusAdHeightObservable: MutableObservable<String?> = factory.stringOptPreference("appNexusAdHeight")
    override var appNexusAdHeight: String? by appNexusAdHeightObservable

    override val appNexusTargetingModeObservable: MutableObservable<Settings.AppNexusTargetingMode> =
        factory.intPreference("appNexusTargetingMode") { Settings.AppNexusTargetingMode.SEGMENT.ordinal }
            .twoWayMap({ Settings.AppNexusTargetingMode.values()[it] }, { _, value -> value.ordinal })
    override var appNexusTargetingMode: Settings.AppNexusTargetingMode by appNexusTargetingModeObservable

    override val rotatePhoneActivitiesObservable: MutableObservable<Boolean> =
        factory.booleanPreference("rotatePhoneActivities") { false }
    override var rotatePhoneActivities: Boolean by rotatePhoneActivitiesObservable

    // A stored null key reads as null without calling BackendFlavor.fromString. Writing null
    // throws IllegalArgumentException, so once a flavor has been stored it can be changed to
    // another flavor but never cleared through this property.
    override val backendFlavorObservable: MutableObservable<BackendFlavor?> = factory.stringOptPreference("backendFlavor")
        .twoWayMap(::backendFlavorFromKey, { _, flavor -> flavor?.key ?: throw IllegalArgumentException("don't set [backendFlavor] to [null]") })
    override var backendFlavor: BackendFlavor? by backendFlavorObservable

    override val hidePaywallObservable: MutableObservable<Boolean> = factory.booleanPreference("hidePaywall") { false }
    override var hidePaywall: Boolean by hidePaywallObservable

    override var personalInterestsTags: Set<String> by factory.stringSetPreference("fi.hs.android.APP_DATA.PERSONAL_INTERESTS_TAGS")

    // Uses the same key as the init block but a plain default, DISABLED's ordinal, with no
    // logging.
    override val facsimileAutoDownloadObservable: MutableObservable<Settings.FacsimileAutoDownloadMode> =
        factory.intPreference("fi.hs.android.APP_DATA.FACSIMILE_AUTO_DOWNLOAD") { Settings.FacsimileAutoDownloadMode.DISABLED.ordinal }
            .twoWayMap({ Settings.FacsimileAutoDownloadMode.values()[it] }, { _, value -> value.ordinal })
    override var facsimileAutoDownload: Settings.FacsimileAutoDownloadMode by facsimileAutoDownloadObservable

    override var notificationsOnboardingTimestamp: Timestamp.AbsoluteTime? by factory.timestampOptPreference(
        "fi.hs.android.onboarding.notificationsOnboardingTimestamp")

    override val isPersonalInterestsDoneObservable: MutableObservable<Boolean> = factory.booleanPreference("personalinterestsdone")
    override var isPersonalInterestsDone: Boolean by isPersonalInterestsDoneObservable

    override val weatherCityNameObservable: MutableObservable<String?> = factory.stringOptPreference("weathercityname")
    override var weatherCityName: String? by weatherCityNameObservable

    // Long.MIN_VALUE is the stored marker for no area. With nothing saved, the default MIN_VALUE
    // reads as null, and writing null stores MIN_VALUE again. A saved id of exactly Long.MIN_VALUE
    // would also read as null.
    override var localNewsAreaIdObservable: MutableObservable<Long?> = factory.longPreference(
        "fi.hs.android.APP_DATA.LOCAL_NEWS_BOX_AREA_ID",
        localNewsAreaIdDefault)
        .twoWayMap({ if (it == Long.MIN_VALUE) null else it }, ::localNewsAreaIdToLong)
    override var localNewsAreaId by localNewsAreaIdObservable

    val textToSpeechRateObservable: MutableObservable<Int> = factory.intPreference("hstexttospeechrate", textToSpeechRateDefault)
    override var textToSpeechRate: Int by textToSpeechRateObservable

    override val isPushNotificationsTestModeEnabledObservable: MutableObservable<Boolean> =
        factory.booleanPreference("pushNotificationsTestMode") { false }
    override var isPushNotificationsTestModeEnabled: Boolean by isPushNotificationsTestModeEnabledObservable

    override val consentPrivacyManagerIdObservable: MutableObservable<String?> =
        factory.stringOptPreference("consentPrivacyManagerId")
    override var consentPrivacyManagerId: String? by consentPrivacyManagerIdObservable

    override val consentRefreshIntervalObservable: MutableObservable<Duration?> =
        factory.durationOptPreference("consentRefreshInterval")
    override var consentRefreshInterval: Duration? by consentRefreshIntervalObservable

    override val personalizedFrontPageModeObservable: MutableObservable<Settings.PersonalizedFrontPageMode> =
        factory.intPreference("personalizedFrontPageEnabled") { Settings.PersonalizedFrontPageMode.RANDOM.ordinal }
            .twoWayMap({ Settings.PersonalizedFrontPageMode.values()[it] }, { _, value -> value.ordinal })
    override var personalizedFrontPageMode: Settings.PersonalizedFrontPageMode by personalizedFrontPageModeObservable

    override val debugAppNexusObservable: MutableObservable<Boolean> =
        factory.booleanPreference("DEBUG_APP_NEXUS") { true }
    override var debugAppNexus: Boolean by debugAppNexusObservable

    override val debugEdgeObservable: MutableObservable<Boolean> =
        factory.booleanPreference("DEBUG_EDGE") { true }
    override var debugEdge: Boolean by debugEdgeObservable

    override val overrideEdgeAppIdObservable: MutableObservable<String> =
        factory.stringPreference("EDGE_APP_ID_OVERRIDE", overrideEdgeAppIdDefault)
    override var overrideEdgeAppId: String by overrideEdgeAppIdObservable
}

/**
 * Defaults are given as suppliers, so a value is only produced when the factory asks for one.
 */
private val launchCountDefault: () -> Int = { 0 }

private val userSessionsCountDefault: () -> Int = { 0 }

/** Text size is stored in percent of the normal size: 100. */
private val textSizeDefault: () -> Int = { 100 }

/**
 * Divides by the float 100f, not an int, so fractions are kept: 90 gives 0.9f.
 */
private fun textSizeToFactor(textSize: Int): Float = textSize / 100f

/**
 * Uses roundToInt rather than truncation, so 0.999f gives 99.9 and rounds to 100, where truncation
 * would give 99.
 */
private fun textSizeFromFactor(factor: Float): Int = (factor * 100).roundToInt()

/** Reading speed in percent of the normal speed: 100. */
private val textToSpeechRateDefault: () -> Int = { 100 }

/** Blank: no override, the remote configuration's app id is used. */
private val overrideEdgeAppIdDefault: () -> String = { "" }

/** Long.MIN_VALUE stands for "no area selected". */
private val localNewsAreaIdDefault: () -> Long = { Long.MIN_VALUE }

/**
 * Reverse of the read mapping on localNewsAreaIdObservable: null is stored as the Long.MIN_VALUE
 * marker.
 */
private fun localNewsAreaIdToLong(areaId: Long?): Long = areaId ?: Long.MIN_VALUE

/**
 * Only non-null keys reach BackendFlavor.fromString, and whatever it returns for an unknown key
 * becomes the read value.
 */
private fun backendFlavorFromKey(key: String?): BackendFlavor? = key?.let { BackendFlavor.fromString(it) }

/**
 * The facsimile auto-download mode an install gets when it has none stored yet: disabled, as the
 * setting's own default.
 */
private val facsimileAutoDownloadMigration: () -> Int = {
    Settings.FacsimileAutoDownloadMode.DISABLED
        .also { logger.info(FacsimileAutoDownloadMigrationMessage(it)) }
        .ordinal
}
