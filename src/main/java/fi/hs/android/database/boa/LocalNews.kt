/*
 * A local-news lane read from JSON, with its title, colour and lane items. On construction the
 * lane items are unwrapped, the colour string is parsed to an int, and the teaser entries are
 * picked out as articles.
 */
package fi.hs.android.database.boa

import com.fenravo.android.parseHtmlColor
import com.squareup.moshi.JsonClass
import fi.hs.android.common.api.model.LaneItem

@JsonClass(generateAdapter = true)
data class LocalNews(
        val title: String,
        internal val laneItems: List<LaneItemWrapper> = emptyList(),
        val contentTag: TagModel?,
        val color: String,
        val includeLogo: Boolean = false,
        val resolutionInfo: ResolutionInfo
) {
    private val items: List<LaneItem> = laneItems.unwrapToLaneItems()
    /**
     * An unparseable colour gives 0 instead of failing.
     */
    val colorInt: Int = color.parseHtmlColor() ?: 0
    /**
     * Only TeaserModelWrapper entries count as articles; all other lane item kinds are skipped.
     */
    val articles: List<TeaserModel> = laneItems.mapNotNull { (it as? TeaserModelWrapper)?.laneItem }

    @JsonClass(generateAdapter = true)
    data class ResolutionInfo(val method: String, val id: String)

    /**
     * Copying runs the constructor again, so the items, colorInt and articles values are
     * recomputed from the shortened list; a negative n throws.
     */
    fun takeLaneItems(n: Int): LocalNews = copy(laneItems = laneItems.take(n))
}
