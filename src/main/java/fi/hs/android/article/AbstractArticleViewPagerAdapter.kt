/*
 * A pager adapter over a mixed list of article ids and ad ids, built on the slot-ad pager adapter.
 * Fragments are made here only for article pages, through the subclass's createFragment. An ad
 * page can be mapped to the closest article page around it.
 */
package fi.hs.android.article

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.fenravo.android.orThrowIfDebug
import fi.hs.android.common.api.AdId
import fi.hs.android.common.api.ArticleId
import fi.hs.android.common.api.Id
import fi.hs.android.richiead.RichieAdCacheViewModel
import fi.hs.android.richiead.SlotAdFlightPagerAdapter
import fi.selbenix.ads.AdManager

/**
 * Adapter for pager view, contains both [ArticleId] fragments and [AdId] fragments
 */
abstract class AbstractArticleViewPagerAdapter(
    fm: FragmentManager,
    adManager: AdManager,
    adCache: RichieAdCacheViewModel,
    articleIds: List<Id>
) : SlotAdFlightPagerAdapter<Id>(fm, adManager, adCache, articleIds) {
    /**
     * When the page is not an ArticleId, the safe cast yields null. orThrowIfDebug then gets the
     * message and a blank Fragment as the fallback.
     */
    override fun getFragment(page: Id): Fragment =
        (page as? ArticleId)?.let(::createFragment).orThrowIfDebug<Fragment>(
            "page $page should be ArticleId here",
        ) { Fragment() }

    fun getNearbyArticle(adId: AdId): ArticleId? {
        val adPosition = getPositionOfPage(adId)
        // A negative position means the ad id is not among the pager's pages, so there is no
        // neighbour to report.
        if (adPosition < 0) return null
        // The predicate only accepts ArticleId pages, so the cast holds for any page found, and
        // null stays null.
        return getClosestMatchingPage(adPosition) { page -> page is ArticleId }
                as ArticleId?
    }

    abstract fun createFragment(articleId: ArticleId): AbstractArticleViewFragment
}
