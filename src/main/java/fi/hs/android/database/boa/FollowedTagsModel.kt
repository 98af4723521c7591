/*
 * A followed-tags lane item that Moshi reads from JSON: its title and url.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonClass
import fi.hs.android.common.api.model.FollowedTags

@JsonClass(generateAdapter = true)
data class FollowedTagsModel(
    override val title: String,
    override val url: String
) : FollowedTags(), LaneItemRaw
