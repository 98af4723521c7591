/*
 * Wraps an AdModel under the JSON key "ad" as a LaneItemWrapper.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdModelWrapper(
    @Json(name = "ad") override val laneItem: AdModel
) : LaneItemWrapper
