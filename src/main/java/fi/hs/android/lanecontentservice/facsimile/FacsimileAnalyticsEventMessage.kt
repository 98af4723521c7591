/*
 * Holds an analytics event and formats it as log text only when invoked.
 */
package fi.hs.android.lanecontentservice.facsimile

import fi.selbenix.editions.AnalyticsEvent

internal class FacsimileAnalyticsEventMessage(private val event: AnalyticsEvent) : () -> Any {
    override fun invoke() = "Event: $event"
}
