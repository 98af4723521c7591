package fi.hs.android.common.api.analytics

import com.fenravo.android.time.Duration
import fi.hs.android.common.api.model.PeAnalyticsMetadata

/**
 * Collects teaser impressions of one source and sends them together.
 */
interface ImpressionsDataBuilder {
    val source: String

    fun addImpression(
        id: String,
        hasAccessToArticle: Boolean,
        duration: Duration,
        metadata: PeAnalyticsMetadata,
        click: Boolean
    ): ImpressionsDataBuilder

    fun sendImpressions()
}
