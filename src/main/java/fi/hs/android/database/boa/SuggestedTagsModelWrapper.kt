/*
 * Wraps a SuggestedTagsModel as a LaneItemWrapper, read from the JSON key "suggestedTags".
 */
package fi.hs.android.database.boa

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestedTagsModelWrapper(
  @Json(name = "suggestedTags") override val laneItem: SuggestedTagsModel
) : LaneItemWrapper
