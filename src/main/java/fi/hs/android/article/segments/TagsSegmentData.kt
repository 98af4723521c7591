/*
 * Data class holding one Article; equality follows the article's equality.
 */
package fi.hs.android.article.segments

import fi.hs.android.common.api.model.Article

data class TagsSegmentData(val article: Article)
