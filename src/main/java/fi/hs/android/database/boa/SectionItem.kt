/*
 * Pairs a lane item wrapper with its article and exposes the wrapped teaser. Equality, hash code
 * and toString use only laneItem and article, since teaser is derived from laneItem.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SectionItem(
        internal val laneItem: LaneItemWrapper,
        val article: ArticleModel) {

    /**
     * Construction throws IllegalStateException unless laneItem is a TeaserModelWrapper holding a
     * non-null laneItem.
     */
    val teaser = checkNotNull((laneItem as? TeaserModelWrapper)?.laneItem) {"SectionItem laneItem is not a teaser"}

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SectionItem) return false

        if (laneItem != other.laneItem) return false
        if (article != other.article) return false

        return true
    }

    override fun hashCode(): Int {
        var result = laneItem.hashCode()
        result = 31 * result + article.hashCode()
        return result
    }

    override fun toString(): String {
       return "SectionItem(laneItem=$laneItem, article=$article)"
    }
}
