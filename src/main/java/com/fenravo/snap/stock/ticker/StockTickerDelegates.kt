package com.fenravo.snap.stock.ticker

import com.fenravo.snap.stock.ticker.databinding.StockTickerBinding
import com.fenravo.snap.stock.ticker.databinding.StockTickerSymbolBinding
import fi.hs.android.recyclerviewsegment.BindingDelegate
import fi.hs.android.recyclerviewsegment.Segment.SegmentTransaction

/** Milliseconds the ticker takes to scroll one inch. */
internal const val SCROLL_SPEED = 2000f

/** The ticker row. */
internal val stockTickerDelegate: BindingDelegate<StockTickerDelegateData, StockTickerBinding> =
    BindingDelegate.create(StockTickerBinding::inflate, StockTickerBinder)

/** One instrument in the ticker, bound as the layout's data. */
internal val stockTickerSymbolDelegate: BindingDelegate<Data, StockTickerSymbolBinding> =
    BindingDelegate.create(StockTickerSymbolBinding::inflate)

/** One row per instrument, in the given order. */
internal fun SegmentTransaction.update1(symbols: List<Data>) {
    symbols.forEach { add(stockTickerSymbolDelegate, it) }
}
