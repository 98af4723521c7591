/*
 * A local-news box lane item holding a url, segment strings and named areas, where each area is
 * identified by a numeric box id.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonClass
import fi.hs.android.common.api.model.LocalNewsBox

@JsonClass(generateAdapter = true)
data class LocalNewsBoxModel(
        override val url: String,
        override val areas: List<AreaModel> = emptyList(),
        override val segments: List<String>
) : LaneItemRaw, LocalNewsBox() {

    /**
     * A single area, pairing a box id with its display title.
     */
    @JsonClass(generateAdapter = true)
    data class AreaModel(
            override val boxId: Long,
            override val title: String
    ) : LocalNewsBox.Area
}
