/*
 * A read-only List view over a mutable list, which can still grow through add.
 */
package fi.hs.android.database.boa

import fi.hs.android.common.api.model.Ticker
import fi.hs.android.common.api.model.Tickers

class TickersModel(private val tickers: MutableList<Ticker>) : Tickers(), List<Ticker> by tickers {
    fun add(ticker: Ticker) {
        tickers.add(ticker)
    }
}
