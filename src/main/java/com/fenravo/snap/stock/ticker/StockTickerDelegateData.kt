/*
 * Bundles the database, the observable remote config, the URL helper, the stock data URL and the
 * observable symbol list that StockTickerBinder reads to bind one ticker.
 */
package com.fenravo.snap.stock.ticker

import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.model.StockInstrument
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.database.Database

import info.ljungqvist.yaol.Observable

data class StockTickerDelegateData(
    val db: Database,
    val remoteConfigComponent: Observable<RemoteConfig>,
    val urlUtils: UrlUtils,
    val stockDataUrl: String,
    val symbols: Observable<List<StockInstrument>>)
