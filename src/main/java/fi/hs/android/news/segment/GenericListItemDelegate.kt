/*
 * Binds one teaser row of a generic list. Each Data carries the services a news element needs,
 * plus the teaser and its position. The delegate sizes the row once in initBinding. Each bind then
 * sets picture visibility, exposes Data to the layout and installs a click listener. That listener
 * builds NewsSegment.Data through newsElementData and hands it to onArticleClickAction.
 */
package fi.hs.android.news.segment

import android.view.ViewGroup
import com.fenravo.android.extensions.context
import com.fenravo.android.extensions.setLayoutParamsWidth
import fi.hs.android.common.api.ArticleId
import fi.hs.android.common.api.SavedArticlesService
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.analytics.ArticleSource
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.auth.SafeLoginManager
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.model.Teaser
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.providers.DialogProvider
import fi.hs.android.news.NewsSegment
import fi.hs.android.news.databinding.NewsListGenericItemBinding
import fi.hs.android.news.onArticleClickAction
import fi.hs.android.recyclerviewsegment.BindingDelegate
import fi.hs.android.recyclerviewsegment.HashCode
import fi.hs.android.recyclerviewsegment.hashCodeOf

class GenericListItemDelegate(
    private val layoutWidth: Int
) : BindingDelegate<GenericListItemDelegate.Data, NewsListGenericItemBinding>(
    NewsListGenericItemBinding::inflate
) {
    /**
     * The hash is the teaser's hash plus the zero-based index, so a teaser hashing to 40 at index
     * 2 gives 42.
     */
    class Data(
        val analytics: Analytics,
        val componentProvider: ComponentProvider,
        val dialogProvider: DialogProvider,
        val safeLoginManager: SafeLoginManager,
        val safe: Safe,
        val savedArticlesService: SavedArticlesService,
        val page: RemoteConfig.Page?,
        val articleIds: List<ArticleId>?,
        val articleSource: ArticleSource.Builder?,
        index: Int,
        val teaser: Teaser,
        val showPicture: Boolean,
        val onTeaserClicked: (id: String) -> Unit
    ) : HashCode by hashCodeOf(teaser.hashCode() + index) {
        // One-based position shown in the list
        val index = "${index + 1}"

        /**
         * This is built anew on each click. The source is always OTHER with the incoming pageId,
         * which is null when articleSource is null. The last callback ignores its first two
         * arguments and sends only the position to analytics.
         */
        fun newsElementData() = NewsSegment.Data(
            analytics,
            componentProvider,
            dialogProvider,
            safeLoginManager,
            safe,
            savedArticlesService,
            page,
            teaser,
            articleIds,
            ArticleSource.Builder.OTHER(articleSource?.pageId, true, ""),
            teaser.highlight,
            onTeaserClicked,
            { _, _, index ->
                analytics.sendEvent("generic_list", "open_article_from_list", index, "eventInfo")
            }
        )
    }

    override fun initBinding(root: ViewGroup, binding: NewsListGenericItemBinding) {
        super.initBinding(root, binding)

        // layoutWidth is a dimension resource id, and converting it here sizes the wrapper once
        // per created view rather than on every bind.
        binding.layoutWrapper.setLayoutParamsWidth(binding.context.resources.getDimensionPixelSize(layoutWidth))
    }

    override fun onBind(binding: NewsListGenericItemBinding, value: Data) {
        binding.showPicture = value.showPicture
        binding.data = value
        // The listener is replaced on every bind, so a recycled view opens the teaser it now
        // shows, not the one it held before.
        binding.layoutWrapper.setOnClickListener {
            onArticleClickAction(it.context, value.analytics, value.newsElementData())
        }
    }
}
