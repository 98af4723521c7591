/*
 * Receives activity resume and pause calls, exposes a possibly null CDP id, and sends analytics
 * events with optional Leiki data.
 */
package fi.hs.android.common.api.providers

import fi.hs.android.common.api.model.AnalyticsMetadata
import fi.hs.android.common.api.model.Leiki

interface CDPProvider {
    fun activityResumed()
    fun activityPaused()
    val effectiveCdpId: String?

    fun sendEvent(analyticsMetadata: AnalyticsMetadata, leiki: Leiki?)
}
