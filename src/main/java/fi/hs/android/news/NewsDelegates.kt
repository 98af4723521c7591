package fi.hs.android.news

import fi.hs.android.common.api.model.LinkTheme
import fi.hs.android.common.api.model.StyleType
import fi.hs.android.common.api.model.Teaser
import fi.hs.android.common.paging.PagedSegment
import fi.hs.android.news.databinding.NewsEditionCoverSubtitleBinding
import fi.hs.android.news.databinding.NewsListFooterBinding
import fi.hs.android.news.databinding.NewsShowMoreLoadingBinding
import fi.hs.android.news.databinding.NewsTeaserGroupDividerBinding
import fi.hs.android.news.databinding.NewsTeaserGroupHeadBinding
import fi.hs.android.news.databinding.NewsTeaserGroupTailBinding
import fi.hs.android.recyclerviewsegment.BindingDelegate
import fi.hs.android.recyclerviewsegment.bindingInflaterWithTheme

/**
 * Told when a teaser comes into view and when it leaves the view.
 */
interface ArticleVisibilityListener {
    fun enter(teaser: Teaser)

    fun exit(teaser: Teaser)
}

/** Key of the teaser delegate cache: one delegate per theme, width and style type. */
data class StyleTypeDelegateKey(val themeRes: Int?, val layoutWidth: Int, val styleType: StyleType)

/** Key of the link delegate cache: one delegate per theme, width and link theme. */
data class LinkThemeDelegateKey(val themeRes: Int?, val layoutWidth: Int, val linkTheme: LinkTheme)

/** The row at the end of a paged feed: binding it asks for the next page. */
internal object LoadMoreDelegate :
    BindingDelegate<PagedSegment.LoadMoreDelegateData, NewsShowMoreLoadingBinding>(NewsShowMoreLoadingBinding::inflate) {
    override fun onBind(binding: NewsShowMoreLoadingBinding, value: PagedSegment.LoadMoreDelegateData) {
        value.onLoadMore()
    }
}

/** The row shown while a page loads. */
internal object LoadingDelegate :
    BindingDelegate<Any, NewsShowMoreLoadingBinding>(NewsShowMoreLoadingBinding::inflate) {
    override fun onBind(binding: NewsShowMoreLoadingBinding, value: Any) {}
}

/** One subtitle row of an edition cover. */
internal object EditionCoverSubtitleDelegate :
    BindingDelegate<String, NewsEditionCoverSubtitleBinding>(NewsEditionCoverSubtitleBinding::inflate) {
    override fun onBind(binding: NewsEditionCoverSubtitleBinding, value: String) {
        binding.subtitle = value
    }
}

/** The row opening a teaser group, per theme. */
val teaserGroupHeadDelegate: (Int?) -> BindingDelegate<Any, NewsTeaserGroupHeadBinding>
    by BindingDelegate.productDelegate { themeRes: Int? ->
        BindingDelegate.create(themeRes, NewsTeaserGroupHeadBinding::inflate) { _, _ -> }
    }

/** The divider between a teaser and its sub-links, per theme. */
val teaserGroupDividerDelegate: (Int?) -> BindingDelegate<TeaserGroupDividerDelegateData, NewsTeaserGroupDividerBinding>
    by BindingDelegate.productDelegate { themeRes: Int? ->
        BindingDelegate.create(themeRes, NewsTeaserGroupDividerBinding::inflate) { binding, data: TeaserGroupDividerDelegateData ->
            binding.negative = data.negative
            binding.highlight = data.highlight
        }
    }

/** The row closing a teaser group, per (theme, layout width) pair. */
val teaserGroupTailDelegate: (Pair<Int?, Int>) -> BindingDelegate<TeaserGroupTailDelegateData, NewsTeaserGroupTailBinding>
    by BindingDelegate.productDelegate { (themeRes, layoutWidth): Pair<Int?, Int> ->
        TeaserGroupTailBindingDelegate(layoutWidth, (NewsTeaserGroupTailBinding::inflate).bindingInflaterWithTheme(themeRes)) { binding, data ->
            binding.negative = data.negative
        }
    }

/** The divider between the items of a list, per (theme, layout width) pair. */
val sectionListDividerDelegate: (Pair<Int?, Int>) -> BindingDelegate<Any, NewsTeaserGroupDividerBinding>
    by BindingDelegate.productDelegate { (themeRes, layoutWidth): Pair<Int?, Int> ->
        SectionListDividerBindingDelegate(layoutWidth, (NewsTeaserGroupDividerBinding::inflate).bindingInflaterWithTheme(themeRes)) { _, _ -> }
    }

/** The show-more footer of a list, per (theme, layout width) pair. */
val listFooterDelegate: (Pair<Int?, Int>) -> BindingDelegate<ListFooterDelegateData, NewsListFooterBinding>
    by BindingDelegate.productDelegate { (themeRes, layoutWidth): Pair<Int?, Int> ->
        ListFooterBindingDelegate(layoutWidth, (NewsListFooterBinding::inflate).bindingInflaterWithTheme(themeRes))
    }
