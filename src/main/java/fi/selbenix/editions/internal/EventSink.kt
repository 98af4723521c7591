/*
 * Forwards internal analytics events to the public analytics listener. It maps the event name to
 * an AnalyticsEventId and turns the attribute map into string parameters.
 */
package fi.selbenix.editions.internal

import androidx.collection.SimpleArrayMap
import fi.selbenix.common.analytics.Event
import fi.selbenix.editions.AnalyticsEvent
import fi.selbenix.editions.AnalyticsEventId
import fi.selbenix.editions.AnalyticsListener
import fi.selbenix.editions.internal.event.EventWriter

internal class EventSink(private val analyticsListener: AnalyticsListener) : EventWriter {
    override fun write(event: Event) {
        val analyticsEventId =
            AnalyticsEventId.values().firstOrNull { it.id == event.name } ?: return
        val eventValues = LinkedHashMap<String, String>()
        val attributes = event.attributes ?: SimpleArrayMap()

        for (i in 0 until attributes.size()) {
            val value = attributes.valueAt(i)
            // Null values are left out and the rest are converted with toString. LinkedHashMap
            // keeps the attribute order.
            if (value != null) {
                val key = attributes.keyAt(i)
                eventValues[key] = value.toString()
            }
        }
        analyticsListener.onAnalyticsEvent(
            AnalyticsEvent(
                name = analyticsEventId,
                parameters = eventValues,
                activity = event.activity,
            ),
        )
    }
}
