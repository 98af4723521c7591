/*
 * Builds a segment listing the article's links. The layout is a divider, a title, then each link,
 * with a divider before every link after the first. Dividers and the title take ids from a
 * file-level counter, while each link item carries data built from the link and the page id. If
 * the article has no links, the segment is hidden and adds nothing.
 */
package fi.hs.android.article.segments

import fi.hs.android.article.Wrapper
import fi.hs.android.article.koin.ArticleDelegateProvider
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.model.Link
import fi.hs.android.recyclerviewsegment.Segment
import fi.hs.android.recyclerviewsegment.Segment.SegmentTransaction
import fi.hs.android.recyclerviewsegment.Visibility
import info.ljungqvist.yaol.immutableObservable

/**
 * This counter is shared by every links segment created in the process and is never reset. Ids
 * therefore keep rising across articles and updates.
 */
private var idCounter = 0

fun createArticleLinksSegment(
    provider: ArticleDelegateProvider,
    article: Article,
    pageId: String?,
    wrapper: Wrapper,
): Segment<LinksSegmentData> {
    return object : Segment<LinksSegmentData>() {
        override val observable = immutableObservable(LinksSegmentData(article))
        /**
         * Visibility is computed once, from the article given at creation.
         */
        override val visibility = Visibility.create(!article.links.isNullOrEmpty())
        /**
         * With three links the update adds seven items in this order: divider, title, link0,
         * divider, link1, divider, link2. A null or empty list adds nothing.
         */
        override val update: SegmentTransaction.(LinksSegmentData) -> Unit = { data ->
            data.article.links?.takeIf {
                it.isNotEmpty()
            }?.also {
                addDivider(this)
                addTitle(this)
                // Every link except the first one is preceded by a divider
                val dividerIndices = it.indices.minus(0)
                it.forEachIndexed { index, url ->
                    if (index in dividerIndices) addDivider(this)
                    addLinkItem(
                        this,
                        url
                    )
                }
            }
        }

        private fun addDivider(transaction: SegmentTransaction) {
            transaction.add(
                provider.articleDivider(wrapper)
                    .delegate,
                idCounter++
            )
        }

        private fun addTitle(transaction: SegmentTransaction) {
            val delegate = provider.articleLinksTitle(wrapper)
            transaction.add(delegate.delegate, idCounter++)
        }

        /**
         * Link items get no counter id. Their identity comes from the data object built from the
         * link and `pageId`.
         */
        private fun addLinkItem(transaction: SegmentTransaction, link: Link) {
            val delegate = provider.articleLink(wrapper)
            val item = delegate.data(link, pageId)

            transaction.add(delegate.delegate, item)
        }
    }
}
