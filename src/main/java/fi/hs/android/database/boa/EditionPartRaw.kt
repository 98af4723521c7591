/*
 * Maps one raw edition entry, as decoded from JSON, to a typed EditionPart. The "ad" type yields
 * the embedded ad, and "section" builds an EditionSection only when all its required fields are
 * present. Any other type, or any missing field, goes through throwIfDebug with a message and a
 * lambda returning null.
 */
package fi.hs.android.database.boa

import com.fenravo.android.parseHtmlColor
import com.fenravo.android.throwIfDebug
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class EditionPartRaw(
        val type: String,
        val ad: EditionAd?,
        val laneId: Long?,
        val title: String?,
        val analyticsMetadata: AnalyticsMetadataModel?,
        val items: List<SectionItem>?,
        val color: String?,
        val editorialBoardInfo: EditorialBoardInfo?,
) {
    fun toEditionPart(): EditionPart? {
        return when(type) {
            "ad" -> ad ?: throwIfDebug("ad missing from Edition Ad") { null }
            "section" ->
                if (laneId != null && title != null && analyticsMetadata != null && items != null) {
                    // Reached only when laneId, title, analyticsMetadata and items are all
                    // non-null. A null color, or a null from parseHtmlColor, falls back to
                    // DEFAULT_SECTION_COLOR, while editorialBoardInfo may stay null.
                    EditionSection(
                            laneId = laneId,
                            title = title,
                            analyticsMetadata = analyticsMetadata,
                            items = items,
                            color = color?.parseHtmlColor() ?: DEFAULT_SECTION_COLOR,
                            editorialBoardInfo = editorialBoardInfo,
                    )
                } else {
                    // The elvis below can fire only from this branch, since the EditionSection
                    // branch never yields null.
                    null
                } ?: throwIfDebug("laneId, title, analyticsMetadata or items missing for Edition Section") { null }
            else -> throwIfDebug("Edition Section type '$type' not supported") { null }
        }
    }
}
