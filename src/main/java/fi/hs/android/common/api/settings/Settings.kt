package fi.hs.android.common.api.settings

import com.fenravo.android.time.Duration
import com.fenravo.android.time.Timestamp

import fi.hs.android.common.api.config.BackendFlavor

import info.ljungqvist.yaol.MutableObservable

/**
 * Suppressed because nearly every setting is declared as both a plain accessor and an observable,
 * which makes the member count large.
 */
@Suppress("TooManyFunctions")
interface Settings {

    /**
     * Settings come in pairs: a plain property for one-off reads and writes, and a
     * MutableObservable for code that follows changes.
     */
    val backendFlavorObservable: MutableObservable<BackendFlavor?>
    var backendFlavor: BackendFlavor?

    val weatherCityNameObservable: MutableObservable<String?>
    var weatherCityName: String?

    var selectedLandingPage: String?
    val selectedLandingPageObservable: MutableObservable<String?>

    var previousAppInstanceCrashed: Boolean

    val debugEdgeObservable: MutableObservable<Boolean>
    var debugEdge: Boolean

    /**
     * Holds null while no area is selected, as localNewsAreaId below.
     */
    val localNewsAreaIdObservable: MutableObservable<Long?>

    /**
     * @return previously set id of user selected location for local news,
     * or null if user has not selected a location for local news.
     */
    var localNewsAreaId: Long?

    /**
     * True if user has enabled location based features.
     */
    var isLocationEnabled: Boolean
    val isLocationEnabledObservable: MutableObservable<Boolean>

    /**
     * NOT_SET lets callers tell "never decided" apart from an explicit CANNOT_SHOW.
     */
    var canShowPersonalizationFUE: PersonalizedFrontPageFUE

    var timeOfFirstLaunch: Timestamp.AbsoluteTime?

    /**
     * CDP segments for audience segmentation.
     */
    var cdpSegments: Set<String>
    val cdpSegmentsObservable: MutableObservable<Set<String>>

    var userSessionsCountForDelayedFUE: Int
    val userSessionsCountForDelayedFUEObservable: MutableObservable<Int>

    var personalInterestsTags: Set<String>

    /**
     * Consent refresh interval.
     */
    var consentRefreshInterval: Duration?
    val consentRefreshIntervalObservable: MutableObservable<Duration?>

    /**
     * Whether user has been asked for consent to send error reports.
     */
    var hasUserBeenAskedForErrorReportsConsent: Boolean
    val hasUserBeenAskedForErrorReportsConsentObservable: MutableObservable<Boolean>

    enum class PersonalizedFrontPageFUE {
        NOT_SET,
        CAN_SHOW,
        CANNOT_SHOW,
    }

    /**
     * Read-only here, so callers cannot set it through this interface; changes reach them only
     * through hidePaywallObservable.
     */
    val hidePaywall: Boolean
    val hidePaywallObservable: MutableObservable<Boolean>

    /**
     * Time to wait before the first ad request.
     */
    var timeBeforeShowingAds: Duration?
    val timeBeforeShowingAdsObservable: MutableObservable<Duration?>

    /**
     * Width and height are stored as strings.
     */
    var appNexusAdWidth: String?
    var appNexusAdHeight: String?

    val appNexusAdWidthObservable: MutableObservable<String?>
    val appNexusAdHeightObservable: MutableObservable<String?>

    var appNexusInventoryCode: String?
    val appNexusInventoryCodeObservable: MutableObservable<String?>

    var appNexusAppTestMode: String?
    val appNexusAppTestModeObservable: MutableObservable<String?>

    var debugAppNexusCreativeId: String?
    val debugAppNexusCreativeIdObservable: MutableObservable<String?>

    var debugAppNexus: Boolean
    val debugAppNexusObservable: MutableObservable<Boolean>

    val appNexusTargetingMode: AppNexusTargetingMode

    val appNexusTargetingModeObservable: MutableObservable<AppNexusTargetingMode>

    enum class AppNexusTargetingMode {
        SEGMENT,
        KEY_VALUE,
        BOTH
    }

    enum class PersonalizedFrontPageMode {
        RANDOM,
        OPT_IN,
        OPT_OUT
    }

    var personalizedFrontPageMode: PersonalizedFrontPageMode
    val personalizedFrontPageModeObservable: MutableObservable<PersonalizedFrontPageMode>

    /**
     * Counts the number of times the application has been launched. It has no observable, so
     * changes to it cannot be followed.
     */
    var launchCount: Int

    /**
     * Null until the notifications onboarding has been shown.
     */
    var notificationsOnboardingTimestamp: Timestamp.AbsoluteTime?
    val isPushNotificationsTestModeEnabledObservable: MutableObservable<Boolean>
    val isPushNotificationsTestModeEnabled: Boolean

    var edgeCloudId: String

    val rotatePhoneActivities: Boolean

    val rotatePhoneActivitiesObservable: MutableObservable<Boolean>

    val overrideEdgeAppIdObservable: MutableObservable<String>
    var overrideEdgeAppId: String

    val textToSpeechRate: Int

    val nightModeObservable: MutableObservable<NightMode>
    var nightMode: NightMode

    val textSizeFactorObservable: MutableObservable<Float>
    val textSizeFactor: Float

    /**
     * Privacy manager id used for consent.
     */
    var consentPrivacyManagerId: String?
    val consentPrivacyManagerIdObservable: MutableObservable<String?>

    val facsimileAutoDownload: FacsimileAutoDownloadMode
    val facsimileAutoDownloadObservable: MutableObservable<FacsimileAutoDownloadMode>

    enum class NightMode {
        SYSTEM,
        NO,
        YES
    }

    enum class FacsimileAutoDownloadMode {
        DISABLED,
        WIFI,
        WIFIANDMOBILE
    }

    /**
     * Controls sending of error reports.
     */
    var isErrorReportsSendingEnabled: Boolean
    val isErrorReportsSendingEnabledObservable: MutableObservable<Boolean>
    var isPersonalInterestsDone: Boolean
    val isPersonalInterestsDoneObservable: MutableObservable<Boolean>
}
