/*
 * Builds a tags segment holding a title and one container item with all of the article's tags. The
 * main tag comes first when present. The segment is hidden when there is neither a main tag nor
 * any other tag. The title takes its id from a file-private counter.
 */
package fi.hs.android.article.segments

import fi.hs.android.article.Wrapper
import fi.hs.android.article.koin.ArticleDelegateProvider
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.providers.Tag
import fi.hs.android.recyclerviewsegment.Segment
import fi.hs.android.recyclerviewsegment.Segment.SegmentTransaction
import fi.hs.android.recyclerviewsegment.Visibility
import info.ljungqvist.yaol.immutableObservable

/**
 * This counter is separate from the one in the links segment file, and is shared by all tags
 * segments in the process.
 */
private var idCounter = 0

fun createArticleTagsSegment(
    provider: ArticleDelegateProvider,
    article: Article,
    wrapper: Wrapper,
): Segment<TagsSegmentData> {
    return object : Segment<TagsSegmentData>() {
        override val observable = immutableObservable(TagsSegmentData(article))
        override val visibility = Visibility.create(article.mainTag != null || article.tags.isNotEmpty())
        /**
         * For example, main tag A and tags [B, C] give [A, B, C], which produces one title plus
         * one container. The lists are joined without removing duplicates, so a main tag also
         * found in `tags` appears twice.
         */
        override val update: SegmentTransaction.(TagsSegmentData) -> Unit = { data ->
            (listOfNotNull(data.article.mainTag).plus(data.article.tags)).takeIf { it.isNotEmpty() }
                ?.also {
                    addTitle(this)
                    addTagItem(this, it)
                }
        }

        private fun addTitle(transaction: SegmentTransaction) {
            val delegate = provider.articleTagsTitle(wrapper)
            // The title's data uses the article captured at creation, not `data.article`. Each
            // call also takes a new counter id.
            transaction.add(delegate.delegate, delegate.data(article, idCounter++))
        }

        private fun addTagItem(transaction: SegmentTransaction, tags: List<Tag>) {
            val delegate = provider.articleTagsContainer(wrapper)
            val item = delegate.data(tags)

            transaction.add(delegate.delegate, item)
        }
    }
}
