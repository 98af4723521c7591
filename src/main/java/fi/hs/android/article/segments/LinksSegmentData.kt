/*
 * Data class holding only an article, so equality follows the article.
 */
package fi.hs.android.article.segments

import fi.hs.android.common.api.model.Article

data class LinksSegmentData(
        val article: Article
)
