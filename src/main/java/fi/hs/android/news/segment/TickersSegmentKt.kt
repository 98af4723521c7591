/*
 * Resolves a ticker theme and optional theme resource to a binding delegate, built once and then
 * reused from a module-wide map. The delegate binds a ticker row and makes a click open the
 * ticker's target. Both themes bind the same way and differ only in the layout they inflate.
 */
package fi.hs.android.news.segment

import android.content.Intent
import android.net.Uri
import android.view.View
import fi.hs.android.common.api.model.Target
import fi.hs.android.common.api.model.TickerTheme
import fi.hs.android.news.databinding.NewsTickerBreakingNewsBinding
import fi.hs.android.news.databinding.NewsTickerNewsBinding
import fi.hs.android.recyclerviewsegment.BindingDelegate
import fi.hs.android.recyclerviewsegment.Delegate

// Delegates are cached per theme and theme resource
internal fun TickerTheme.delegate(themeRes: Int?) : Delegate<TickersSegment.Data, *> =
    TICKER_THEME_TO_DELEGATE_MAP.getOrPut(this to themeRes) { tickerDelegate(themeRes, this) }

/**
 * This when is an expression, so it must cover every TickerTheme. A new theme needs its own branch
 * here before it compiles.
 */
private fun tickerDelegate(themeRes: Int?, tickerTheme: TickerTheme) : Delegate<TickersSegment.Data, *> =
    when (tickerTheme) {

        TickerTheme.TICKER_NEWS ->
            BindingDelegate.create(themeRes, NewsTickerNewsBinding::inflate) { binding, data ->

                binding.data = data

                setOnClickListener(binding.root, data)
            }

        TickerTheme.TICKER_BREAKING_NEWS ->
            BindingDelegate.create(themeRes, NewsTickerBreakingNewsBinding::inflate) { binding, data ->

                binding.data = data

                setOnClickListener(binding.root, data)
            }
    }

/**
 * The key pairs the theme with the theme resource, so the same theme under a null resource and a
 * non-null resource gets two separate delegates. Entries are never removed.
 */
private val TICKER_THEME_TO_DELEGATE_MAP: MutableMap<Pair<TickerTheme, Int?>, Delegate<TickersSegment.Data, *>> =
    mutableMapOf()

private fun setOnClickListener(view: View, data: TickersSegment.Data) {

    // The target is read from data.ticker when the click happens, so a rebind changes what opens.
    view.setOnClickListener { v ->

        v.context.startActivity(
            when (val target = data.ticker.target) {
                is Target.Url -> {

                    // For a URL target, the URL is logged as the event label and then opened
                    // through ACTION_VIEW in whatever app handles it.
                    target.url.also { url ->

                        data.analytics.sendEvent(
                            category = "tickers",
                            action = "open_article",
                            label = url
                        )
                    }.let(Uri::parse).let { uri -> Intent(Intent.ACTION_VIEW, uri) }
                }

                is Target.ArticleId -> {

                    target.articleId.also { id ->

                        data.analytics.sendEvent(
                            category = "tickers",
                            action = "open_article",
                            label = id
                        )

                        // The callback runs before the article intent is built. The article source
                        // is built anew on every click.
                        data.onTeaserClicked(id)
                    }.let { id ->

                        data.componentProvider.createArticleActivityIntent(
                            v.context,
                            articleId = id,
                            source = data.source.build()
                        )
                    }
                }
            }
        )
    }
}
