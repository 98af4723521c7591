/*
 * Builds a Facsimile value by merging a stored record (guid and product) with edition display info
 * (title, date, cover size), and turns it back into a stored record with toRaw.
 */
package fi.hs.android.lanecontentservice.koin

import fi.hs.android.common.api.model.Facsimile
import fi.hs.android.common.api.model.FacsimilePicture
import fi.hs.android.common.api.model.Picture
import fi.hs.android.common.api.model.RawFacsimile
import fi.hs.android.database.boa.FacsimileModel
import fi.selbenix.editions.EditionDisplayInfo
import java.util.UUID

data class FacsimileImpl(
    override val id: String,
    override val title: String,
    override val startDate: Long,
    override val product: String,
    override val picture: Picture,
    override val uuid: UUID
) : Facsimile() {

    /**
     * The reverse conversion loses data: title, startDate, picture and uuid are dropped, so
     * rebuilding the same value needs create with fresh display info.
     */
    override fun toRaw(): RawFacsimile =
        FacsimileModel(
            guid = id,
            product = product
        )

    companion object {
        // One uuid keys both the cover picture and the facsimile, and startDate is the date's
        // epoch milliseconds.
        fun create(
            uuid: UUID,
            raw: RawFacsimile,
            info: EditionDisplayInfo
        ): Facsimile =
            FacsimileImpl(
                id = raw.guid,
                title = info.title,
                startDate = info.date.time,
                product = raw.product,
                picture = FacsimilePicture(
                    uuid,
                    info.coverSize.height,
                    info.coverSize.width
                ),
                uuid = uuid
            )
    }
}
