/*
 * Wraps one FollowedTagsModel as a lane item, which is stored under the JSON key followedTags.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FollowedTagsModelWrapper(
    @Json(name = "followedTags") override val laneItem: FollowedTagsModel
) : LaneItemWrapper
