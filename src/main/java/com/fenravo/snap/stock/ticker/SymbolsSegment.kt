/*
 * Combines the incoming list of stock instruments with the quotes stored for stockDataUrl, and
 * produces one Data row per instrument holding its title and performance percentage, in the same
 * order as the symbols list.
 */
package com.fenravo.snap.stock.ticker

import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.model.StockInstrument
import fi.hs.android.database.Database
import fi.hs.android.recyclerviewsegment.Segment
import info.ljungqvist.yaol.Observable

class SymbolsSegment(val db: Database,
                     val stockDataUrl: String,
                     symbolsObservable: Observable<List<StockInstrument>>)
    : Segment<List<Data>>() {

    override val observable = symbolsObservable.flatMap { symbols ->
        db.getQuotes(stockDataUrl).map { quotesById ->
            symbols.map { instrument ->
                Data(instrument.title,
                        (quotesById as? DbResult.Success)?.value?.get(instrument.id)?.performancePercent)
            }
        }
    }

    override val update = SegmentTransaction::update1
}
