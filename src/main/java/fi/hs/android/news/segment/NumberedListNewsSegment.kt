/*
 * Adds article rows in a numbered layout to a list segment, reusing everything else from
 * GenericListNewsSegment. For each teaser, addListItemDelegate pairs a delegate from
 * numberedDelegate with a GenericListItemDelegate.Data built from the segment's shared services.
 * numberedDelegate is chosen by the list's theme resource and a width resource. Its binding sets
 * the row's width when the row is created, then sets the data and the click handler on each bind.
 */
package fi.hs.android.news.segment

import fi.hs.android.common.api.ArticleId
import fi.hs.android.common.api.SavedArticlesService
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.analytics.ArticleSource
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.auth.SafeLoginManager
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.model.Teaser
import fi.hs.android.common.api.model.TeaserList
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.providers.DialogProvider
import fi.hs.android.common.themeRes
import fi.hs.android.database.Database
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import com.fenravo.android.extensions.getContext
import com.fenravo.android.extensions.setLayoutParamsWidth
import fi.hs.android.news.onArticleClickAction
import fi.hs.android.news.databinding.NewsListNumberedItemBinding
import fi.hs.android.recyclerviewsegment.BindingDelegate
import fi.hs.android.recyclerviewsegment.bindingInflaterWithTheme
import kotlin.Pair

/**
 * Every constructor argument is passed straight to GenericListNewsSegment, plus a fixed false;
 * onTeaserClicked is also kept as a property so item data can carry it.
 */
class NumberedListNewsSegment(
    analytics: Analytics,
    componentProvider: ComponentProvider,
    db: Database,
    dialogProvider: DialogProvider,
    safeLoginManager: SafeLoginManager,
    safe: Safe,
    savedArticlesService: SavedArticlesService,
    articleSource: ArticleSource.Builder,
    layoutWidth: Int,
    page: RemoteConfig.Page?,
    teaserList: TeaserList,
    private val onTeaserClicked: (String) -> Unit,
) : GenericListNewsSegment(analytics, componentProvider, db, dialogProvider, safeLoginManager, safe, savedArticlesService, articleSource, layoutWidth, page, teaserList, false, onTeaserClicked) {

    override fun SegmentTransaction.addListItemDelegate(
        index: Int,
        teasers: List<Teaser>,
        teaser: Teaser,
    ) {
        // articleIds is rebuilt from the whole teasers list on every call, so each row carries the
        // ids of all listed articles together with its own index; showPicture is fixed to false
        // for this layout.
        add(
            numberedDelegate.invoke(teaserList.themeRes to layoutWidth),
            GenericListItemDelegate.Data(
                analytics = analytics,
                componentProvider = componentProvider,
                dialogProvider = dialogProvider,
                safeLoginManager = safeLoginManager,
                safe = safe,
                savedArticlesService = savedArticlesService,
                page = page,
                articleIds = teasers.map { ArticleId(it.id) },
                articleSource = articleSource,
                index = index,
                teaser = teaser,
                showPicture = false,
                onTeaserClicked = onTeaserClicked,
            )
        )
    }
}

// Builds numbered list item delegates from a (theme resource, layout width resource) pair
val numberedDelegate: (Pair<Int?, Int>) -> BindingDelegate<GenericListItemDelegate.Data, NewsListNumberedItemBinding>
    by BindingDelegate.productDelegate { (themeRes, layoutWidth): Pair<Int?, Int> ->
        object : BindingDelegate<GenericListItemDelegate.Data, NewsListNumberedItemBinding>(
            { inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean, component: DataBindingComponent? ->
                NewsListNumberedItemBinding.inflate(inflater, parent, attachToParent, component)
            }.bindingInflaterWithTheme(themeRes)
        ) {

            override fun initBinding(root: ViewGroup, binding: NewsListNumberedItemBinding) {
                super.initBinding(root, binding)
                // layoutWidth is a dimension resource id, not a pixel count; it is resolved to
                // pixels through the binding's context before being applied to the wrapper.
                binding.layoutWrapper.setLayoutParamsWidth(binding.getContext().resources.getDimensionPixelSize(layoutWidth))
            }

            override fun onBind(binding: NewsListNumberedItemBinding, value: GenericListItemDelegate.Data) {
                binding.data = value
                // The listener is replaced on every bind, so a recycled row always opens the
                // article of the value bound last.
                binding.layoutWrapper.setOnClickListener { view ->
                    onArticleClickAction(view.context, value.analytics, value.newsElementData())
                }
            }
        }
    }
