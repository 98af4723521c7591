/*
 * Builds a CDPProvider on the Adobe mobile SDK (Core, Edge, Consent, Identity) whose collaborators
 * are resolved from the given Koin scope. Setup runs from a remote-config observer. Once a CDP ID
 * exists and Adobe Edge is switched on, it registers the extensions and starts MobileCore. The
 * start callback then configures the app ID and wires the advertising-id, identity and consent
 * subscriptions. Only the consent subscription writes isEnabled, and that flag gates lifecycle
 * calls, event sending and identity updates. sendEvent builds an XDM map from app, geo, consent,
 * identity and page data, and its response handler stores returned segments and the Experience
 * Cloud ID in Settings.
 */
package fi.hs.android.analytics

import android.net.Uri
import android.preference.PreferenceManager

import com.adobe.marketing.mobile.AdobeCallbackWithError
import com.adobe.marketing.mobile.AdobeError
import com.adobe.marketing.mobile.Edge
import com.adobe.marketing.mobile.EdgeEventHandle
import com.adobe.marketing.mobile.ExperienceEvent
import com.adobe.marketing.mobile.InvalidInitException
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.MobilePrivacyStatus
import com.adobe.marketing.mobile.edge.consent.Consent
import com.adobe.marketing.mobile.edge.identity.AuthenticatedState
import com.adobe.marketing.mobile.edge.identity.Identity
import com.adobe.marketing.mobile.edge.identity.IdentityItem
import com.adobe.marketing.mobile.edge.identity.IdentityMap
import com.fenravo.android.pass
import com.fenravo.android.extensions.appVersionName
import com.fenravo.android.extensions.filterNotNull
import com.fenravo.android.extensions.isNotNullOrEmpty

import fi.hs.android.common.AdvertisingId
import fi.hs.android.common.Sextuple
import fi.hs.android.common.api.GarlerenHelper
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.model.AnalyticsMetadata
import fi.hs.android.common.api.model.Leiki
import fi.hs.android.common.api.providers.BuildConfigProvider
import fi.hs.android.common.api.providers.CDPProvider
import fi.hs.android.common.api.providers.CdpAppIdProvider
import fi.hs.android.common.api.providers.Consents
import fi.hs.android.common.api.settings.Settings

import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.Subscription
import info.ljungqvist.yaol.mutableObservable

import java.text.SimpleDateFormat
import java.util.Locale

import mu.KotlinLogging

import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope


val AnalyticsMetadata.pageName: String?
    get() = try {
        fullUrl?.run { Uri.parse(this) }?.path
    } catch (exception: Exception) {
        logger.error(exception) { "Could not parse $fullUrl" }
        null
    }

/**
 * The returned object holds all provider state, and each dependency below is injected lazily from
 * the scope on first access.
 */
fun cdpProvider(scope: Scope): CDPProvider {
    return object : CDPProvider {

        /**
         * These fields hold the subscriptions created by the start callback and
         * initialiseSubscriptions; they are null until those run.
         */
        private var advertisingIdSubscription: Subscription? = null
        private var consentSubscription: Subscription? = null
        private var identityMapSubscription: Subscription? = null
        private var loggerSubscription: Subscription? = null

        val buildConfigProvider: BuildConfigProvider by scope.inject()
        val consents: Consents by scope.inject()
        val garlerenHelper: GarlerenHelper by scope.inject()
        val remoteConfigComponent: Observable<RemoteConfig> by scope.inject()
        val safe: Safe by scope.inject()
        val settings: Settings by scope.inject()
        val cdpIdProvider: CdpAppIdProvider by scope.inject()
        val analyticsSwitch: AnalyticsSwitch by scope.inject()
        /**
         * The pattern appends a literal "000" after the milliseconds and ends with an ISO offset,
         * so the tail of a formatted time looks like ".123000+02:00".
         */
        val dateFormatter by lazy { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'000'XXX", Locale.getDefault()) }

        /**
         * Starts false, so every gated method is a no-op until the consent subscription sets it;
         * the advertising-id and identity subscriptions also observe it.
         */
        val isEnabledObservable: MutableObservable<Boolean> = mutableObservable(false)
        var isEnabled: Boolean by isEnabledObservable

        /**
         * These default shared preferences are where consentStrings reads the IAB TCF keys.
         */
        val preferences by lazy { PreferenceManager.getDefaultSharedPreferences(scope.androidApplication()) }

        /**
         * Joins the six sp* consent observables and is true only when every one of them is true; a
         * single false value makes it false.
         */
        val spxxObservable: Observable<Boolean> by lazy {
            consents.spadObservable
                .join(
                    consents.spamObservable,
                    consents.spemObservable,
                    consents.spcxObservable,
                    consents.spmaObservable,
                    consents.sppdObservable
                ) { spad, spam, spem, spcx, spma, sppd ->
                    Sextuple(spad, spam, spem, spcx, spma, sppd)
                }
                .map { (spad, spam, spem, spcx, spma, sppd) -> spad && spam && spem && spcx && spma && sppd }
        }

        /**
         * The lambda ignores the config value it receives. It returns true once MobileCore.start
         * has been requested, or false when the ID is missing or Edge is off, and that result goes
         * back to runAndOnChangeUntilTrue.
         */
        private val initSubscription =
            remoteConfigComponent.runAndOnChangeUntilTrue { remoteConfig ->
                try {
                    // A null or empty ID, or a disabled Adobe Edge switch, leaves cdpId null,
                    // which drives the throw branch below.
                    val cdpId = cdpIdProvider.cdpId?.takeIf { it.isNotNullOrEmpty() && analyticsSwitch.adobeEdgeEnabled }
                    (cdpId?.also { cdpId ->
                        logger.debug { "Using CDP ID $cdpId" }
                        MobileCore.setApplication(scope.androidApplication())

                        // This log level applies until the debugEdge subscription below replaces
                        // it.
                        MobileCore.setLogLevel(
                            when (buildConfigProvider.buildType == BuildConfigProvider.BuildType.RELEASE) {
                                true -> LoggingMode.ERROR
                                else -> LoggingMode.VERBOSE
                            }
                        )
                        // Release builds always stay at ERROR. Other builds follow the debugEdge
                        // setting: VERBOSE when it is on and ERROR when it is off.
                        loggerSubscription =
                            settings.debugEdgeObservable.runAndOnChange { enabled ->
                                MobileCore.setLogLevel(
                                    when (buildConfigProvider.buildType == BuildConfigProvider.BuildType.RELEASE) {
                                        true -> LoggingMode.ERROR
                                        else -> if (enabled) LoggingMode.VERBOSE else LoggingMode.ERROR
                                    }
                                )
                            }

                        // All three extensions are registered before MobileCore.start, so they are
                        // in place when the SDK starts.
                        Consent.registerExtension()
                        Edge.registerExtension()
                        Identity.registerExtension()

                        // The callback configures the app ID, publishes effectiveCdpId and only
                        // then creates the subscriptions. Until it runs, isEnabled cannot become
                        // true and nothing is sent.
                        MobileCore.start {
                            logger.debug { "CDP started successfully" }
                            MobileCore.configureWithAppID(cdpId)
                            effectiveCdpId = cdpId
                            initialiseSubscriptions()
                        }
                    } ?: run {
                        logger.error { "CDP ID missing or Adobe Edge disabled" }
                        // The thrown exception is caught right below and turned into false; on
                        // success, .let { true } turns the ID into true.
                        throw InvalidInitException()
                    }).let { true }
                } catch (exception: InvalidInitException) {
                    logger.error(exception) { "CDP initialisation failed" }
                    false
                }
            }

        /**
         * Stays empty until the MobileCore.start callback assigns the configured ID.
         */
        override var effectiveCdpId = ""

        /**
         * Pausing is skipped while disabled, as in activityResumed and sendEvent.
         */
        override fun activityPaused() {
            if (!isEnabled) {
                logger.debug { "CDP not enabled, skipping activityPaused" }
                return
            }
            MobileCore.lifecyclePause()
        }

        override fun activityResumed() {
            if (!isEnabled) {
                logger.debug { "CDP not enabled, skipping activityResumed" }
                return
            }
            // The null argument means no extra context data goes with the lifecycle start.
            MobileCore.lifecycleStart(null)
        }

        /**
         * While disabled, the event is dropped and not queued. Otherwise the XDM map nests
         * identities and page data under "_fenravo" next to application, placeContext and
         * consentStrings.
         */
        override fun sendEvent(analyticsMetadata: AnalyticsMetadata, leiki: Leiki?) {
            if (!isEnabled) {
                logger.debug { "CDP not enabled, skipping sendEvent" }
                return
            }
            mapOf(
                "application" to application,
                "placeContext" to getPlaceContext(garlerenHelper.tags),
                "consentStrings" to consentStrings,
                "_fenravo" to mapOf(
                    "identities" to identities,
                    "page" to getPage(analyticsMetadata, leiki)
                )
            )
                .let { data ->
                    logger.debug { "CDP schema: $data" }
                    // The response callback runs per sent event, and every response replaces the
                    // stored segments and refreshes the cloud ID.
                    ExperienceEvent.Builder().setXdmSchema(data).build().let { event ->
                        Edge.sendEvent(event) { response ->
                            logger.debug { "CDP event: $event result: $response" }
                            saveSegmentsFromResponse(response)
                            saveExperienceCloudId()
                        }
                    }
                }
        }

        /**
         * Collects the "id" of every segment in payload entries whose alias is "appCdpSegments".
         * The set removes duplicates, so handles listing ids 1,2 and 2 store {"1","2"}. If no
         * matching entry exists, an empty set overwrites the stored segments. A payload whose
         * "segments" value has another shape fails the cast, and the exception is caught and
         * logged.
         */
        fun saveSegmentsFromResponse(eventHandles: List<EdgeEventHandle>) {
            try {
                val segments = mutableSetOf<String>()
                eventHandles.forEach { eventHandle ->
                    eventHandle.payload.forEach { map ->
                        if (map["alias"] == "appCdpSegments") {
                            (map["segments"] as ArrayList<Map<*, *>>).forEach { segment ->
                                segment["id"]?.let { segments.add(it.toString()) }
                            }
                        } else {
                            pass
                        }
                    }
                }
                logger.debug { "CDP Segments saved $segments" }
                settings.cdpSegments = segments
            } catch (exception: Exception) {
                logger.error(exception) { "Could not save CDP segments" }
            }
        }

        /**
         * The ID arrives asynchronously, and whatever value the callback receives is written to
         * settings.
         */
        fun saveExperienceCloudId() {
            Identity.getExperienceCloudId { ecId ->
                logger.debug { "CDP experience cloud ID received" }
                settings.edgeCloudId = ecId
            }
        }

        /**
         * Recomputed on each access from the application's analytics name and version name.
         */
        val application
            get() =
                mapOf(
                    "name" to scope.androidApplication().analyticsAppName,
                    "version" to scope.androidApplication().appVersionName
                )

        /**
         * Holds a single TCF entry. A missing TC string becomes "", and a missing gdprApplies key
         * counts as 1, meaning GDPR applies.
         */
        val consentStrings
            get() =
                listOf(
                    mapOf(
                        "consentStandard" to "IAB TCF",
                        "consentStandardVersion" to "2.0",
                        "consentStringValue" to preferences.getString("IABTCF_TCString", ""),
                        "gdprApplies" to (preferences.getInt("IABTCF_gdprApplies", 1) == 1),
                        "containsPersonalData" to false
                    ).filterNotNull()
                )

        /**
         * GAID is included only for AdvertisingId.Set; takeIf turns an ID with no character
         * besides '0' and '-' into null. saID comes from safe.fenravoAdId on each access.
         */
        val identities
            get() =
                (AdvertisingId.value.let {
                    // An advertising id made of only zeros and dashes is not sent
                    if (it is AdvertisingId.Set) mapOf("GAID" to it.id.takeIf { id -> id.any { char -> char !in "0-" } }) else mapOf()
                } + ("saID" to safe.fenravoAdId)).filterNotNull()

        /**
         * Each geo or company field takes the first value of its tag list, while
         * customAudienceSegments passes the whole list. Latitude and longitude are always sent as
         * 0.
         */
        fun getPlaceContext(tags: Map<String, List<String>>) =
            mapOf(
                "geo" to
                        mapOf(
                            "city" to tags["kvg103h"]?.firstOrNull(),
                            "postalCode" to tags["kvg106h"]?.firstOrNull(),
                            "_fenravo" to
                                    mapOf(
                                        "country" to tags["kvg101h"]?.firstOrNull(),
                                        "county" to tags["kvg102h"]?.firstOrNull(),
                                        "district" to tags["kvg104h"]?.firstOrNull(),
                                        "neighbourhood" to tags["kvg105h"]?.firstOrNull(),
                                        "locationMethod" to tags["kvg109"]?.firstOrNull()
                                    ).filterNotNull(),
                            "_schema" to mapOf("latitude" to 0F, "longitude" to 0F),
                        ).filterNotNull(),
                "_fenravo" to
                        mapOf(
                            "customAudienceSegments" to tags["kvg107"],
                            "companyDetails" to
                                    mapOf(
                                        "headcountCategory" to tags["a501b"]?.firstOrNull(),
                                        "turnoverCategory" to tags["a502b"]?.firstOrNull(),
                                        "industryCode" to tags["a503b"]?.firstOrNull(),
                                        "industryCategory" to tags["a504b"]?.firstOrNull()
                                    ).filterNotNull()
                        ).filterNotNull(),
            )

        /**
         * themeTags is split on commas, so "a,b" becomes ["a","b"]. publishedDate goes through
         * dateFormatter, and dataTags appears only when a Leiki object is given.
         */
        fun getPage(analyticsMetadata: AnalyticsMetadata, leiki: Leiki?) =
            mapOf(
                "pageType" to analyticsMetadata.pageType,
                "fullCategory" to analyticsMetadata.fullCategory,
                "category" to analyticsMetadata.category,
                "author" to analyticsMetadata.author,
                "contentLength" to analyticsMetadata.contentLength,
                "pageVariant" to analyticsMetadata.pageVariant,
                "paywallStatus" to analyticsMetadata.paywallStatus,
                "themeTags" to analyticsMetadata.themeTags?.split(","),
                "pageID" to analyticsMetadata.pageId?.toString(),
                "pageName" to analyticsMetadata.pageName,
                "publishedDate" to analyticsMetadata.publishedDate?.let { dateFormatter.format(it) },
                "dataTags" to leiki?.let { getLeikiTags(it) },
                "loggedIn" to safe.isLoggedIn,
                "siteID" to scope.androidApplication().analyticsAppSiteId
            ).filterNotNull()

        /**
         * Maps Leiki keyword fields to the tag names used in the page schema.
         */
        fun getLeikiTags(leiki: Leiki) =
            mapOf(
                "brandSafetyTags" to leiki.brandsf,
                "contextTags" to leiki.kwCont,
                "IAB2Tags" to leiki.kwIab2,
                "locationTags" to leiki.kwLoc,
                "companyTags" to leiki.kwComp,
                "industryTags" to leiki.kwInd
            ).filterNotNull()

        /**
         * Updates AdobeEdge with [isLoggedIn] and [said].
         * Previous id:s in the saID namespace that differ from [said] are removed from Identity.identities.
         * Id:s in other namespaces are not touched.
         * @param isLoggedIn Is the user logged in.
         * @param said Fenravo ID, optional
         */
        fun updateIdentities(isLoggedIn: Boolean, said: String?) {
            logger.debug { "CDP updateIdentities isLoggedIn: $isLoggedIn, said: $said" }
            // A null said leaves the map empty, so nothing is added, but the removal pass below
            // still runs.
            val identityMap = IdentityMap().apply {
                said?.run { IdentityItem(this, if (isLoggedIn) AuthenticatedState.AUTHENTICATED else AuthenticatedState.LOGGED_OUT, true) }
                    ?.let { addItem(it, "saID") }
            }
            Identity.updateIdentities(identityMap)
            // Removal runs after fetching the current identities. Every saID item whose id differs
            // from said is removed, so a null said removes all of them.
            Identity.getIdentities(object : AdobeCallbackWithError<IdentityMap> {
                override fun call(identities: IdentityMap?) {
                    identities?.getIdentityItemsForNamespace("saID")?.forEach {
                        if (it.id != said) {
                            logger.debug { "Removing $it from Identity.identities" }
                            Identity.removeIdentity(it, "saID")
                        }
                    } ?: logger.warn { "CDP identities not found" }
                }

                override fun fail(error: AdobeError?) {
                    // A null AdobeError is logged without an exception; otherwise its error name
                    // is wrapped in an Exception for the log.
                    logger.error(error?.run { Exception(error.errorName) }) { "CDP getIdentities failed" }
                }
            })
        }

        /**
         * Called only from the MobileCore.start callback, so each subscription is created only
         * after the SDK has started.
         */
        fun initialiseSubscriptions() {
            advertisingIdSubscription =
                AdvertisingId
                    .join(isEnabledObservable) { first, second -> first to second }
                    .runAndOnChange {
                        // Forwards the ID only while enabled and when it is not NotSet. Any value
                        // that is not AdvertisingId.Set is passed as null.
                        it.first
                            .takeIf { id ->
                                id != AdvertisingId.NotSet && it.second
                            }
                            ?.run {
                                logger.debug { "CDP advertisingId: $this, isEnabled: ${it.second}" }
                                MobileCore.setAdvertisingIdentifier((this as? AdvertisingId.Set)?.id)
                            }
                    }

            // Re-runs whenever enabled state, login state or the ad ID changes, sending the latest
            // pair to updateIdentities.
            identityMapSubscription =
                isEnabledObservable
                    .join(
                        safe.isLoggedInObservable,
                        safe.fenravoAdIdObservable
                    ) { first, second, third ->
                        Triple(
                            first,
                            second,
                            third
                        )
                    }
                    .runAndOnChange {
                        // While disabled, identity changes are ignored; the latest values are
                        // pushed once isEnabled turns true, because isEnabledObservable is part of
                        // the join.
                        if (it.first)
                            updateIdentities(it.second, it.third)
                    }

            // Enabled requires purpose1 and all six sp* consents, so any single false value
            // disables the provider.
            consentSubscription =
                consents.purpose1Observable
                    .join(
                        spxxObservable
                    ) { first, second -> first to second }
                    .map {
                        it.first && it.second
                    }
                    .runAndOnChange { enabled ->
                        if (enabled) {
                            // Opt-in and the consent update are sent only when enabled. A later
                            // false value only clears isEnabled, and no opt-out is sent here.
                            MobileCore.setPrivacyStatus(MobilePrivacyStatus.OPT_IN)
                            mapOf(
                                "collect" to mapOf(
                                    "val" to "y"
                                ),
                                "_fenravo" to mapOf(
                                    "spad" to mapOf("val" to "y"),
                                    "spam" to mapOf("val" to "y"),
                                    "spem" to mapOf("val" to "y"),
                                    "spcx" to mapOf("val" to "y"),
                                    "spma" to mapOf("val" to "y"),
                                    "sppd" to mapOf("val" to "y")
                                )
                            ).run {
                                logger.debug { "CDP Update consents: $this" }
                                Consent.update(mapOf("consents" to this))
                            }
                        }
                        // The flag is set after the consent update, so the joined advertising-id
                        // and identity subscriptions react only after consent has been pushed.
                        isEnabled = enabled
                        logger.debug { "CDP isEnabled: $enabled" }
                    }
        }
    }
}
