/*
 * Declares the calls that report an article view and a section view.
 */
package fi.hs.android.common.api.analytics

import fi.hs.android.common.api.model.AnalyticsMetadata
import fi.hs.android.common.api.model.Article

interface BriteRio {
    fun sendArticleView(article: Article)

    fun sendSectionView(metadata: AnalyticsMetadata)
}
