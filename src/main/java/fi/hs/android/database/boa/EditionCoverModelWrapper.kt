package fi.hs.android.database.boa

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Wrapper for parsing edition cover lane items.
 */
@JsonClass(generateAdapter = true)
data class EditionCoverModelWrapper(
    @Json(name = "editionCover")
    override val laneItem: EditionCoverModel
) : LaneItemWrapper
