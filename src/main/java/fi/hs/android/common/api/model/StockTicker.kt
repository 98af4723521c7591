/*
 * A lane item listing stock instruments plus their data address.
 */
package fi.hs.android.common.api.model

abstract class StockTicker : LaneItem() {
    abstract val stockInstruments: List<StockInstrument>
    abstract val stockDataUrl: String
}
