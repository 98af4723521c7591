package fi.hs.android.lanecontentservice.facsimile

import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.analytics.EventType
import fi.selbenix.editions.AnalyticsEvent
import fi.selbenix.editions.AnalyticsEventId
import fi.selbenix.editions.AnalyticsListener

/**
 * Passes the facsimile reader's events to the app's analytics: a page the reader leaves is a
 * section view with the time it was seen, every other event a plain event.
 */
class FacsimileAnalyticsListener(private val analytics: Analytics) : AnalyticsListener {

    override fun onAnalyticsEvent(event: AnalyticsEvent) {
        logger.debug(FacsimileAnalyticsEventMessage(event))
        val activity = event.activity
        if (event.name == AnalyticsEventId.EVENT_DID_NAVIGATE_TO_PAGE && activity != null) {
            analytics.sendSectionView(
                activity,
                event.title,
                EventType.Appear,
                action = event.action,
                sectionHierarchy = event.sectionHierarchy,
                duration = event.visibilityTime,
                orientation = event.orientation
            )
        } else {
            analytics.sendEvent("nakoislehti", event.name.id, event.title)
        }
    }
}
