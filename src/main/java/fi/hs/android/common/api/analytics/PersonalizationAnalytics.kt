package fi.hs.android.common.api.analytics

import android.content.Context

/**
 * Reports article views and teaser impressions to the personalization engine.
 */
interface PersonalizationAnalytics {
    fun articleView(
        context: Context,
        visibilityTimeInSeconds: Long,
        articleId: String,
        sectionId: Long?,
        hasAccessToArticle: Boolean,
        source: ArticleSource
    )

    /**
     * A builder that collects the impressions of one list, named by source, until they are sent.
     */
    fun impressionDataBuilder(context: Context, source: String, testGroup: String?): ImpressionsDataBuilder
}
