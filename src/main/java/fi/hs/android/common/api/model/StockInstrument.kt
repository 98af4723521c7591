/*
 * One instrument of a StockTicker, named by title and id.
 */
package fi.hs.android.common.api.model

interface StockInstrument {
    val title: String
    val id: String
}
