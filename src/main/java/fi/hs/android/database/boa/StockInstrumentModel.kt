/*
 * Plain instrument record with a title and an id, read and written by
 * StockInstrumentModelJsonAdapter.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonClass
import fi.hs.android.common.api.model.StockInstrument

@JsonClass(generateAdapter = true)
data class StockInstrumentModel(
    override val title: String,
    override val id: String
) : StockInstrument
