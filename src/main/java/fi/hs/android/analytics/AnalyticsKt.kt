/*
 * Builds the app's Analytics implementation from a Koin scope, plus two small helpers for the
 * analytics engine and the version label. Plain events and screen opens go straight to the
 * Firebase event sender. Section and article views are handed to builder objects that receive
 * every injected tracker together with the analytics switch flags. start() chooses a Krux consent
 * updater, applies the Firebase collection flag, and keeps the engine's login state and ad id in
 * step with the Safe observables. Dependencies are resolved lazily, so each one is looked up in
 * the scope only on first use.
 */
package fi.hs.android.analytics

import android.app.Activity
import android.content.Context

import com.google.firebase.analytics.FirebaseAnalytics
import com.fenravo.android.extensions.getAppVersionCode
import com.fenravo.android.extensions.getAppVersionName
import com.fenravo.android.getPass
import com.fenravo.android.time.Duration

import fi.hs.android.analytics.personalization.PageViewSender
import fi.hs.android.common.UnpersistedSettings
import fi.hs.android.common.api.analytics.Action
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.analytics.ArticleSource
import fi.hs.android.common.api.analytics.ArticleViewBuilder
import fi.hs.android.common.api.analytics.EventType
import fi.hs.android.common.api.analytics.Kilkaya
import fi.hs.android.common.api.analytics.KruxSegments
import fi.hs.android.common.api.analytics.BriteRio
import fi.hs.android.common.api.analytics.PersonalizationAnalytics
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.model.AnalyticsMetadata
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.model.Leiki
import fi.hs.android.common.api.providers.BuildConfigProvider
import fi.hs.android.common.api.providers.CDPProvider
import fi.hs.android.common.api.providers.Consents
import fi.hs.android.common.state.UserEntitlements
import fi.fenravo.kit.sanomakit_analytics_base.Engine
import fi.fenravo.kit.sanomakit_analytics_base.backend.BackendType
import fi.fenravo.kit.sanomakit_analytics_chartbeat.events.UserInteractionEvent
import fi.fenravo.kit.sanomakit_analytics_chartbeat.events.UserInteractionEventType
import fi.fenravo.kit.sanomakit_analytics_krux.Krux

import info.ljungqvist.yaol.Subscription

import mu.KLogger
import mu.KotlinLogging

import org.koin.core.scope.Scope

/**
 * Shared top-level logger, used here only for debug traces of outgoing section views and events.
 */
val logger: KLogger = KotlinLogging.logger {}

fun analytics(scope: Scope): Analytics = object: Analytics {
    // Assigned only in start(), so reading it before start() has run throws
    // UninitializedPropertyAccessException.
    private lateinit var isLoggedInSubscription: Subscription
    private lateinit var adIdSubscription: Subscription
    // Nullable rather than lateinit so it can hold nothing until start() assigns whichever updater
    // was chosen.
    private var kruxConsentUpdater: Subscription? = null

    // Each inject is a lazy delegate, so a missing binding fails on first use rather than when
    // analytics(scope) is called.
    val audienceProject by scope.inject<AudienceProject>()
    val cdpProvider by scope.inject<CDPProvider>()
    val consents by scope.inject<Consents>()
    val firebaseEvents by scope.inject<FirebaseEvents>()
    val kruxSegments by scope.inject<KruxSegments>()
    val briteRio by scope.inject<BriteRio>()
    val kilkaya by scope.inject<Kilkaya>()
    val pageViewSender by scope.inject<PageViewSender>()
    val personalizationAnalytics by scope.inject<PersonalizationAnalytics>()
    val safe by scope.inject<Safe>()
    val unpersistedSettings by scope.inject<UnpersistedSettings>()
    val userEntitlements by scope.inject<UserEntitlements>()
    val analyticsSwitch by scope.inject<AnalyticsSwitch>()
    val buildConfigProvider by scope.inject<BuildConfigProvider>()
    val firebaseAnalytics by scope.inject<FirebaseAnalytics>()

    // Resolved once, on the first section view, and reused afterwards, for example "5.2 (520)".
    val customAppVersionName by lazy { scope.get<Context>().getCustomAppVersionName() }

    // Writes the flag in both branches, so a disabled switch actively turns collection off rather
    // than leaving the previous state in place.
    fun enableFirebaseAnalytics() {
        if (analyticsSwitch.googleAnalyticsEnabled) {
            firebaseAnalytics.setAnalyticsCollectionEnabled(true)
        } else {
            firebaseAnalytics.setAnalyticsCollectionEnabled(false)
        }
    }

    override fun sendEvent(
            category: String,
            action: String,
            label: String?,
            pageID: String?
    ) {
        // The message says performSendEvent although the method is sendEvent.
        logger.debug { "performSendEvent($category, $action, $label, $pageID)" }

        firebaseEvents.sendEvent(category, action, label, pageID)
    }

    // The screen name is passed on as a Firebase content view.
    override fun openScreen(screenName: String) {
        firebaseEvents.sendContentView(screenName)
    }

    override fun sendSectionView(
            activity: Activity,
            metadata: AnalyticsMetadata,
            eventType: EventType,
            action: Action?,
            useContentRef: Boolean,
            setContentRef: Boolean,
            page: RemoteConfig.Page?,
            duration: Duration?,
            orientation: String?,
            forceFirebaseEvent: Boolean,
            customParams: Map<String, String>?,
            leiki: Leiki?
    ) {
        logger.debug { "performSendSectionView() called " +
                "with: pageId = [${page?.id}], " +
                "duration = [$duration], " +
                "eventType = [$eventType], " +
                "metadata = [$metadata]"
        }

        // With customParams null and a split test variant "B", the builder receives a one-entry
        // map holding testGroup "B". If the page or its variant is null, customParams is passed
        // through unchanged, possibly null. Map plus lets the variant replace any testGroup entry
        // the caller already set.
        SectionViewBuilder(
                audienceProject,
                cdpProvider,
                firebaseEvents,
                kruxSegments,
                briteRio,
                kilkaya,
                pageViewSender,
                safe,
                userEntitlements,
                action,
                // adds the split test group of the page, if any, to the custom parameters
                page?.splitTestVariant?.let {
                    (customParams ?: emptyMap()) + ("user.profile.profileInfo.testGroup" to it)
                } ?: customParams,
                orientation,
                duration,
                eventType,
                forceFirebaseEvent,
                leiki,
                metadata,
                page
        ).sendAnalytics(
                activity,
                useContentRef,
                setContentRef,
                customAppVersionName,
                analyticsSwitch.chartbeatEnabled
        )
    }

    // Returns a builder and sends nothing itself. The Chartbeat flag is read now, so a later
    // switch change does not reach a builder that already exists.
    override fun articleViewBuilder(article: Article,
                           source: ArticleSource,
                           action: Action,
                           visibilityTime: Long,
                           appear: Boolean): ArticleViewBuilder =
            ArticleViewBuilderImpl(audienceProject, cdpProvider, firebaseEvents, briteRio, kilkaya, kruxSegments, pageViewSender, personalizationAnalytics, safe, userEntitlements, article, source, action, visibilityTime, appear, analyticsSwitch.chartbeatEnabled)

    override fun onUserInteraction() {
        val event = UserInteractionEvent()
        event.type = UserInteractionEventType.USER_INTERACTED

        // The event is always built, but the engine receives null instead of the event when
        // Chartbeat is disabled.
        Engine.send(
                if (!analyticsSwitch.chartbeatEnabled) null else event
        )
    }

    override fun start() {
        // The dummy updater lets the same start call run when Krux is off, so kruxConsentUpdater
        // is non-null once start() returns.
        kruxConsentUpdater = (
                if (analyticsSwitch.kruxEnabled) {
                    KruxConsentUpdater
                } else {
                    DummyKruxConsentUpdater
                })
                .start(consents, safe, unpersistedSettings)

        enableFirebaseAnalytics()

        // The callback receives the current login flag from Safe.
        isLoggedInSubscription = safe.isLoggedInObservable.runAndOnChange {
            if (it) {
                getPass()
            } else if (!it) {
                // On logout the engine's login type and hashed id are both cleared, so later
                // events carry no user identity.
                Engine.setLogin(null, Engine.LoginType.LOGIN_TYPE_NONE, false)
                Engine.setShogunIdMD5(null)
            }
        }

        adIdSubscription =
                safe.fenravoAdIdObservable.runAndOnChange(Engine.getInstance()::setFenravoAdId)
    }

}

/**
 * The cast throws if the engine has no KRUX backend or it is not a Krux instance.
 */
fun Engine.getKrux(): Krux {
    return getBackend(BackendType.KRUX) as Krux
}

/**
 * Joins version name and code, for example name 5.2 and code 520 give "5.2 (520)".
 */
fun Context.getCustomAppVersionName(): String = "${getAppVersionName()} (${getAppVersionCode()})"
