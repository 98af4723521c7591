/*
 * Binds one stock ticker item: fills the recycler with a symbols adapter built with infinite =
 * true, scrolls it, and makes the clicker open the configured markets page.
 */
package com.fenravo.snap.stock.ticker

import android.content.Intent
import androidx.core.net.toUri

import com.fenravo.android.extensions.getContext
import com.fenravo.snap.stock.ticker.databinding.StockTickerBinding

internal object StockTickerBinder : (StockTickerBinding, StockTickerDelegateData) -> Unit {
    override fun invoke(binding: StockTickerBinding, data: StockTickerDelegateData) {
        binding.recycler.layoutManager = ScrollingLinearLayoutManager(binding.getContext(), SCROLL_SPEED)
        binding.recycler.adapter = SymbolsSegment(
            data.db,
            data.stockDataUrl,
            data.symbols
        ).adapter(infinite = true)
        // Smooth-scrolls toward the largest int position, at the speed given to the layout
        // manager.
        binding.recycler.smoothScrollToPosition(Integer.MAX_VALUE)
        // The config and the URL are read once, at bind time. When no page URL is configured, no
        // click listener is set.
        data.remoteConfigComponent.value.stockMarketsWidget.page?.url?.let {
            data.urlUtils.getUrl(it).value.toUri()
        }?.let { uri ->
            val intent = Intent(Intent.ACTION_VIEW, uri)
            binding.clicker.setOnClickListener {
                it.context.startActivity(intent)
            }
        }
    }
}
