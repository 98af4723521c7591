/*
 * Variant of GenericListNewsSegment that shows teasers without pictures and draws each list item
 * with the timestamp row delegate. It passes all its dependencies to the parent unchanged and
 * overrides only the hook that adds one list item. Segments that share a layout width reuse one
 * cached delegate.
 */
package fi.hs.android.news.segment

import androidx.annotation.DimenRes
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
import fi.hs.android.database.Database
import fi.hs.android.news.databinding.NewsListTimestampItemBinding
import fi.hs.android.recyclerviewsegment.BindingDelegate
import fi.hs.android.recyclerviewsegment.Segment

class TimestampListNewsSegment(
    analytics: Analytics,
    componentProvider: ComponentProvider,
    db: Database,
    dialogProvider: DialogProvider,
    safeLoginManager: SafeLoginManager,
    safe: Safe,
    savedArticlesService: SavedArticlesService,
    articleSource: ArticleSource.Builder,
    @DimenRes layoutWidth: Int,
    page: RemoteConfig.Page?,
    teaserList: TeaserList,
    private val onTeaserClicked: (articleId: String) -> Unit
) : GenericListNewsSegment(
    analytics = analytics,
    componentProvider = componentProvider,
    db = db,
    dialogProvider = dialogProvider,
    safeLoginManager = safeLoginManager,
    safe = safe,
    savedArticlesService = savedArticlesService,
    articleSource = articleSource,
    layoutWidth = layoutWidth,
    page = page,
    teaserList = teaserList,
    showPicture = false,
    onTeaserClicked = onTeaserClicked
) {

    /**
     * Taken from the module-wide cache, so every segment with the same layout width uses the same
     * delegate instance.
     */
    private val timeDelegate: BindingDelegate<GenericListItemDelegate.Data, NewsListTimestampItemBinding> = timeDelegate(layoutWidth)
    override fun Segment.SegmentTransaction.addListItemDelegate(
        index: Int,
        teasers: List<Teaser>,
        teaser: Teaser
    ) {
        // Each item gets the whole teasers list mapped to ArticleIds together with its own index.
        // For example, in a list of three teasers the item at index 1 carries all three ids and
        // index 1. The mapping is repeated for every item.
        add(
            delegate = timeDelegate,
            value = GenericListItemDelegate.Data(
                analytics,
                componentProvider,
                dialogProvider,
                safeLoginManager,
                safe,
                savedArticlesService,
                page,
                teasers.map { ArticleId(it.id) },
                articleSource,
                index,
                teaser,
                false,
                onTeaserClicked
            )
        )
    }

}
