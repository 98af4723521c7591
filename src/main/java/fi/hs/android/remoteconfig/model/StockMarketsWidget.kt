package fi.hs.android.remoteconfig.model

import com.squareup.moshi.JsonClass
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.remoteconfig.Key
import fi.hs.android.remoteconfig.Parser

/**
 * The stock markets widget names the link page it opens.
 */
@JsonClass(generateAdapter = true)
internal data class StockMarketsWidget(val pageId: String)

/**
 * The page is null when the key is not set or names no link page.
 */
internal fun Parser.stockMarketsWidget(pages: RemoteConfig.Pages): RemoteConfig.StockMarketsWidget {
    val page = parseJson<StockMarketsWidget>(Key.STOCK_MARKETS_WIDGET, StockMarketsWidget::class.java)
        ?.let { pages.linkPage(it.pageId) }
    return object : RemoteConfig.StockMarketsWidget {
        override val page: RemoteConfig.Page.Link? = page
    }
}
