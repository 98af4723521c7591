package fi.selbenix.editions

import android.app.Activity

/**
 * Data class for analytics events.
 * @param name the name of the event.
 * @param parameters the parameters of the event.
 * @param activity the activity where the event occurred.
 */
data class AnalyticsEvent(
    val name: AnalyticsEventId,
    val parameters: Map<String, String>,
    val activity: Activity?
)
