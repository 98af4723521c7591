/*
 * Feeds the stock ticker segment. The database, remote config, URL helper and stock data URL serve
 * only to build one StockTickerUpdate, which is kept for the segment's life. The observable is a
 * fixed Unit, so update ignores its argument and passes the transaction and the stockTickers
 * observable to tickerUpdate.
 */
package com.fenravo.snap.stock.ticker

import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.model.StockInstrument
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.database.Database
import fi.hs.android.recyclerviewsegment.Segment
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable

/**
 * The stock ticker lane: a single row scrolling the quotes of the given instruments.
 */
class StockTickerSegment(
    db: Database,
    remoteConfigComponent: Observable<RemoteConfig>,
    urlUtils: UrlUtils,
    stockDataUrl: String,
    private val stockTickers: Observable<List<StockInstrument>>
) : Segment<Unit>() {
    private val tickerUpdate = StockTickerUpdate(db, remoteConfigComponent, urlUtils, stockDataUrl)

    override val observable: Observable<Unit> = immutableObservable(Unit)

    override val update: SegmentTransaction.(Unit) -> Unit = { tickerUpdate(this, stockTickers) }
}
