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
import fi.hs.android.common.getThemeRes
import fi.hs.android.database.Database

class NumberedListNewsSegment(
    private val analytics: Analytics,
    private val componentProvider: ComponentProvider,
    db: Database,
    private val dialogProvider: DialogProvider,
    private val safeLoginManager: SafeLoginManager,
    private val safe: Safe,
    private val savedArticlesService: SavedArticlesService,
    private val articleSource: ArticleSource.Builder,
    private val layoutWidth: Int,
    private val page: RemoteConfig.Page?,
    private val teaserList: TeaserList,
    private val onTeaserClicked: (String) -> Unit,
) : GenericListNewsSegment(analytics, componentProvider, db, dialogProvider, safeLoginManager, safe, savedArticlesService, articleSource, layoutWidth, page, teaserList, false, onTeaserClicked) {

    /**
     * Only the list item is replaced. The header, divider and footer come from
     * GenericListNewsSegment.
     */
    override fun addListItemDelegate(
        transaction: SegmentTransaction,
        index: Int,
        teasers: List<Teaser>,
        teaser: Teaser,
    ) {
        // The delegate is chosen by the list's theme and the layout width. Every item gets the ids
        // of all teasers in the list, plus its own index within that list.
        transaction.add(
            numberedDelegate.invoke(getThemeRes(teaserList) to layoutWidth),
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
                itemIndex = index,
                teaser = teaser,
                false,
                onTeaserClicked = onTeaserClicked,
            )
        )
    }
}
