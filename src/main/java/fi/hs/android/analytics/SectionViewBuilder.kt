/*
 * Builds and sends the section-view analytics for one page view. The constructor receives the
 * trackers and the view's data, and derives the front-page flag and the Chartbeat id from the
 * page. sendAnalytics builds a general SectionView, which carries the Krux segments, and adds a
 * Chartbeat-only SectionView when one is enabled and has an id. It sets the same shared fields on
 * both events and sends them through Engine. Depending on its flags, it reads and overwrites the
 * shared lastContentView. Only for Appear events, or when forced, does it then notify Firebase and
 * the other page-view trackers.
 */
package fi.hs.android.analytics

import android.app.Activity
import com.fenravo.android.time.Duration
import fi.hs.android.analytics.personalization.PageViewSender
import fi.hs.android.common.api.analytics.Action
import fi.hs.android.common.api.analytics.EventType
import fi.hs.android.common.api.analytics.Kilkaya
import fi.hs.android.common.api.analytics.KruxSegments
import fi.hs.android.common.api.analytics.BriteRio
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.model.AnalyticsMetadata
import fi.hs.android.common.api.model.Leiki
import fi.hs.android.common.api.providers.CDPProvider
import fi.hs.android.common.state.UserEntitlements
import fi.fenravo.kit.sanomakit_analytics_base.Engine
import fi.fenravo.kit.sanomakit_analytics_base.events.ContentView
import fi.fenravo.kit.sanomakit_analytics_base.events.SectionView

class SectionViewBuilder(
    private val audienceProject: AudienceProject,
    val cdpProvider: CDPProvider,
    private val firebaseEvents: FirebaseEvents,
    private val kruxSegments: KruxSegments,
    private val briteRio: BriteRio,
    private val kilkaya: Kilkaya,
    private val pageViewSender: PageViewSender,
    private val safe: Safe,
    private val userEntitlements: UserEntitlements,
    private val action: Action?,
    private val customParams: Map<String, String>?,
    private val deviceOrientation: String?,
    private val duration: Duration?,
    private val eventType: EventType,
    private val forceFirebaseEvent: Boolean,
    private val leiki: Leiki?,
    private val metadata: AnalyticsMetadata,
    private val page: RemoteConfig.Page?
) {

    /**
     * False when there is no page; true only for a front-page feed.
     */
    private val isFrontPage = page?.isFeed(RemoteConfig.Page.FeedType.FRONT_PAGE) ?: false
    /**
     * Null when the page or its id is missing, which suppresses the Chartbeat event; for example
     * id "sports" gives "/sports", and any front page gives "/".
     */
    private val chartbeatId = page?.id?.let { if (isFrontPage) "/" else "/$it" }

    /**
     * Anonymous subclass so that setId runs during construction; it has no content reference and
     * may only reach the Chartbeat backends.
     */
    private fun chartbeatSectionView(id: String) = object : SectionView(
        null,
        action?.actionRef,
        null,
        isFrontPage,
        duration?.toSeconds ?: 0,
        eventType.type,
        *metadata.sectionHierarchy.toTypedArray()
    ) {
        init {
            setId(id)
        }
    }.apply {
        setAllowedBackendTypes(*Backends.CHARTBEAT_BACKEND.toTypedArray())
    }

    /**
     * A missing duration is sent as 0 seconds. Krux segments are added with OTHER_BACKENDS, so the
     * GTM parameter appears only if that list holds GTM.
     */
    private fun sectionView(contentRef: ContentView?) = SectionView(
        contentRef,
        action?.actionRef,
        null,
        isFrontPage,
        duration?.toSeconds ?: 0,
        eventType.type,
        *metadata.sectionHierarchy.toTypedArray()
    ).apply {
        setAllowedBackendTypes(*Backends.OTHER_BACKENDS.toTypedArray())
        kruxSegments.addKruxSegmentsToEvent(
            this,
            backends = Backends.OTHER_BACKENDS
        )
    }

    fun sendAnalytics(
        activity: Activity,
        useContentRef: Boolean,
        setContentRef: Boolean,
        appVersionName: String,
        chartBeatIsEnabled: Boolean
    ) {
        // Reuses the reference stored by an earlier call only when useContentRef is true;
        // otherwise it is null.
        val contentRef = lastContentView.takeIf { useContentRef }
        logger.info {
            "sendSectionViewAnalytics: id=$chartbeatId, contentRef=${if (contentRef != null) "present" else "missing"}, " +
                    "actionRef=${action?.actionRef?.value}, isFrontPage=$isFrontPage, " +
                    "visibilityTime=${duration?.toSeconds ?: 0}, eventType=${eventType.type}, " +
                    "sectionHierarchy=${metadata.sectionHierarchy}, " +
                    "customAppVersionName=$appVersionName, pageCategory=${metadata.category}, " +
                    "pageType=${metadata.pageType}, orientation=$deviceOrientation, " +
                    "customTitle=${metadata.pageTitle}, customParams=$customParams"
        }
        // listOfNotNull drops the Chartbeat event when it is disabled or has no id, leaving one or
        // two events.
        val events = listOfNotNull(
            sectionView(contentRef),
            chartbeatId?.takeIf { chartBeatIsEnabled }?.let { chartbeatSectionView(it) }
        ).apply {
            // Both events get identical shared fields, after their backend restrictions are
            // already set.
            forEach { event ->
                event.customAppVersionName = appVersionName
                event.pageCategory = metadata.category
                event.orientation = deviceOrientation
                event.setCustomTitle(metadata.pageTitle)
                event.setInfo(userEntitlements.subscriptionInfo)
                event.addCommonValues(safe, activity, metadata.pageType)
                customParams?.forEach { (key, value) ->
                    event.addCustomParameter(key, value)
                }
            }
        }
        events.forEach { event ->
            Engine.send(event)
        }
        // Stored after sending, so a later call with useContentRef sees it; with useContentRef
        // false, this stores null.
        if (setContentRef) lastContentView = contentRef
        // Runs regardless of whether Chartbeat was sent; other event types skip these trackers
        // unless forceFirebaseEvent is set.
        if (eventType == EventType.Appear || forceFirebaseEvent) {
            firebaseEvents.sendContentView(false, metadata)
            briteRio.sendSectionView(metadata)
            kilkaya.sendPageViewEvent(metadata)
            audienceProject.trackScreenView(metadata)
            pageViewSender.fromSectionView(activity, metadata, page)
            cdpProvider.sendEvent(metadata, leiki)
        }
    }
}
