/*
 * Turns fixed dependencies into a segment update: each call adds one ticker item to the given
 * transaction, under stockTickerDelegate.
 */
package com.fenravo.snap.stock.ticker

import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.model.StockInstrument
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.database.Database
import fi.hs.android.recyclerviewsegment.Segment.SegmentTransaction

import info.ljungqvist.yaol.Observable

internal class StockTickerUpdate(
    private val db: Database,
    private val remoteConfigComponent: Observable<RemoteConfig>,
    private val urlUtils: UrlUtils,
    private val stockDataUrl: String
) : (SegmentTransaction, Observable<List<StockInstrument>>) -> Unit {
    /**
     * Every added item shares the constructor's dependencies, while the symbols observable comes
     * with each call.
     */
    override fun invoke(transaction: SegmentTransaction, symbols: Observable<List<StockInstrument>>) {
        transaction.add(
            stockTickerDelegate,
            StockTickerDelegateData(db, remoteConfigComponent, urlUtils, stockDataUrl, symbols)
        )
    }
}
