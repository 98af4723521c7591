/*
 * Base for news element data, adding impression, highlight and source settings to LaneItemHolder.
 */
package fi.hs.android.common.newspage

import fi.hs.android.common.api.analytics.ArticleSource

abstract class NewsElementData : LaneItemHolder {
    open val sendImpression: Boolean = true

    abstract val articleSource: ArticleSource.Builder

    abstract val highlight: Boolean

    abstract val negative: Boolean?

    override fun hashCode(): Int {
        // Hash depends only on laneItem, zero when it is null.
        return laneItem?.hashCode() ?: 0
    }
}
