/*
 * Supplies the article pager's pages: each article id becomes an ArticleViewFragment, and ad slots
 * come from the component provider.
 */
package fi.hs.android.article

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import fi.hs.android.common.api.ArticleId
import fi.hs.android.common.api.Id
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.richiead.RichieAdCacheViewModel
import fi.selbenix.ads.AdManager

class ArticleViewPagerAdapter(
    fm: FragmentManager,
    adManager: AdManager,
    private val componentProvider: ComponentProvider,
    adCache: RichieAdCacheViewModel,
    articleIds: List<Id>
) : AbstractArticleViewPagerAdapter(fm, adManager, adCache, articleIds) {

    override fun createFragment(articleId: ArticleId): AbstractArticleViewFragment {
        return ArticleViewFragment.createFragment(articleId)
    }

    /**
     * Falls back to an empty Fragment when the provider returns null, so the pager still gets a
     * page for that index.
     */
    override fun getAdFragment(pageIndex: Int): Fragment {
        return componentProvider.createRichieAdFragment(pageIndex) ?: Fragment()
    }
}
