/*
 * Holds one feed page as a Feed: optional analytics and ad metadata, wrapped lane items, an
 * optional section theme and an optional next value.
 */
package fi.hs.android.database.boa

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import fi.hs.android.common.api.model.Feed
import fi.hs.android.common.api.model.LaneItem

@JsonClass(generateAdapter = true)
@Keep
data class FeedModel(
    override val analyticsMetadata: AnalyticsMetadataModel?,
    override val adMetadata: AdMetadataModel?,
    internal val laneItems: List<LaneItemWrapper>,
    override val sectionTheme: String?,
    override val next: Int?
) : Feed {
    /**
     * Computed once when the model is built, so each read returns the same stored list.
     */
    override val items: List<LaneItem> = laneItems.unwrapToLaneItems()
}
