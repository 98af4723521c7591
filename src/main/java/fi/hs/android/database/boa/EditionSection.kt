/*
 * Holds one lane of an edition as an EditionPart; articles and teasers are mapped once from items
 * at construction, in item order.
 */
package fi.hs.android.database.boa

import fi.hs.android.common.api.model.AnalyticsMetadata
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.model.Teaser

data class EditionSection(
    val laneId: Long,
    val title: String,
    val analyticsMetadata: AnalyticsMetadata,
    val items: List<SectionItem>,
    val color: Int,
    val editorialBoardInfo: EditorialBoardInfo?,
): EditionPart() {
    val articles: List<Article> = items.map { it.article }
    val teasers: List<Teaser> = items.map { it.teaser }
}
