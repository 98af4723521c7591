package fi.hs.android.common.api.analytics

import fi.hs.android.common.api.model.AnalyticsMetadata

/**
 * Page view tracking. A new session marks the next event as its first.
 */
interface Kilkaya {
    fun startNewKilkayaSession()

    fun sendPageViewEvent(metadata: AnalyticsMetadata?, referrer: String? = null, imageUrl: String? = null)
}
