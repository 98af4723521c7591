/*
 * Wraps one TeaserModel, stored under the JSON key "teaser", as a LaneItemWrapper.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeaserModelWrapper(
    @Json(name = "teaser")
    override val laneItem: TeaserModel,
) : LaneItemWrapper
