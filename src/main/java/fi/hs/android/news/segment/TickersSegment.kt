/*
 * Turns a list of tickers into one recycler row per ticker. It keeps only tickers for which
 * TickerTheme.getTheme returns non-null, picks a delegate from the ticker's theme and the feed's
 * theme resource, and adds a Data bundle for each row. The bundle carries the shared dependencies,
 * the click callback and the row's place in the group.
 */
package fi.hs.android.news.segment

import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.analytics.ArticleSource
import fi.hs.android.common.api.model.Feed
import fi.hs.android.common.api.model.Ticker
import fi.hs.android.common.api.model.TickerTheme
import fi.hs.android.common.api.model.Tickers
import fi.hs.android.common.api.model.tickerTheme
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.themeRes
import fi.hs.android.recyclerviewsegment.ConstantSegment
import fi.hs.android.recyclerviewsegment.HashCode
import fi.hs.android.recyclerviewsegment.Segment
import fi.hs.android.recyclerviewsegment.hashCodeOf

class TickersSegment(
    val analytics: Analytics,
    val componentProvider: ComponentProvider,
    val articleSource: ArticleSource.Builder,
    val feed: Feed?,
    val tickers: Tickers,
    onTeaserClicked: (articleId: String) -> Unit
) : ConstantSegment() {

    /**
     * Head and tail flags come from indexes in the filtered list, so dropped tickers don't move
     * them. For example, with three tickers of which one is filtered out, index 0 is the head and
     * index 1 is the tail. A lone ticker is both.
     */
    override val init: (Segment.SegmentTransaction) -> Unit = { transaction ->

        tickers.filter { TickerTheme.getTheme(it.theme) != null }.let { tickers ->

            tickers.forEachIndexed { index, ticker ->

                ticker.tickerTheme?.let { tickerTheme ->
                    tickerTheme.delegate(feed?.themeRes)?.let { delegate ->

                        val data = Data(
                            componentProvider = componentProvider,
                            analytics = analytics,
                            ticker = ticker,
                            source = articleSource,
                            onTeaserClicked = onTeaserClicked,
                            isGroupHead = index == 0,
                            isGroupTail = index == tickers.size - 1
                        )

                        transaction.add(
                            delegate,
                            data
                        )
                    }
                }
            }
        }
    }

    /**
     * HashCode is delegated to hashCodeOf(ticker), so it depends only on the ticker and not on the
     * callbacks or the head and tail flags. The constructor is internal, so only this module
     * builds instances.
     */
    data class Data internal constructor(
        val componentProvider: ComponentProvider,
        val analytics: Analytics,
        val ticker: Ticker,
        val source: ArticleSource.Builder,
        val onTeaserClicked: (articleId: String) -> Unit,
        val isGroupHead: Boolean,
        val isGroupTail: Boolean
    ) : HashCode by hashCodeOf(ticker)

}
