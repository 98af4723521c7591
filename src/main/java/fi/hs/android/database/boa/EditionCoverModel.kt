/*
 * Cover data for an edition, parsed by Moshi and usable as a lane item. toEditionData converts it
 * into the edition data model used elsewhere.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonClass

import fi.hs.android.common.api.model.EditionCover
import fi.hs.android.common.api.model.EditionData

@JsonClass(generateAdapter = true)
data class EditionCoverModel(
    override val id: Long,
    val startDate: Long?,
    val hardPaywall: Boolean,
    override val title: String,
    override val subtitles: List<String>,
    override val name: String,
    override val date: String,
    override val picture: BoaPictureModel?
) : EditionCover(), LaneItemRaw {

    /**
     * The numeric id becomes a string, and a missing startDate becomes 0L.
     */
    override fun toEditionData(): EditionData = EditionDataModel(
        id.toString(),
        title,
        startDate ?: 0L,
        picture,
        name
    )
}
