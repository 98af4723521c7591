/*
 * Stock ticker lane item holding instrument models and a data URL, serialized by
 * StockTickerModelJsonAdapter.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonClass
import fi.hs.android.common.api.model.StockTicker

@JsonClass(generateAdapter = true)
data class StockTickerModel(
    override val stockInstruments: List<StockInstrumentModel>,
    override val stockDataUrl: String
) : StockTicker(), LaneItemRaw
