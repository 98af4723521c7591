/*
 * Pages through an edition's articles. The base adapter manages the pages and ads, and this
 * subclass supplies an edition article fragment for each id, bound to the one editionId. Ad
 * fragments come from the component provider by page index.
 */
package fi.hs.android.edition.article

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import fi.hs.android.article.AbstractArticleViewFragment
import fi.hs.android.article.AbstractArticleViewPagerAdapter
import fi.hs.android.common.api.ArticleId
import fi.hs.android.common.api.EditionId
import fi.hs.android.common.api.Id
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.richiead.RichieAdCacheViewModel
import fi.selbenix.ads.AdManager

class EditionArticleViewPagerAdapter(
    fm: FragmentManager,
    adManager: AdManager,
    private val componentProvider: ComponentProvider,
    adCache: RichieAdCacheViewModel,
    articleIds: List<Id>,
    private val editionId: EditionId
) : AbstractArticleViewPagerAdapter(fm, adManager, adCache, articleIds) {
    /**
     * Every page gets the same editionId, so all pages read from one edition.
     */
    override fun createFragment(articleId: ArticleId): AbstractArticleViewFragment =
        EditionArticleViewFragment.createFragment(articleId, editionId)

    /**
     * The adManager and adCache go only to the base class and are not used here.
     */
    override fun getAdFragment(pageIndex: Int): Fragment? = componentProvider.createRichieAdEditionFragment(pageIndex)
}
