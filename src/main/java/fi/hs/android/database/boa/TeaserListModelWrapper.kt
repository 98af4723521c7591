/*
 * Holds one TeaserListModel, read from the JSON key teaserList and exposed as the LaneItemWrapper
 * laneItem.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeaserListModelWrapper(
    @Json(name = "teaserList")
    override val laneItem: TeaserListModel,
) : LaneItemWrapper
