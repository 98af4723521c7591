/*
 * Renders a list of text items that need a Context as one segment per item, choosing a normal or
 * an advert delegate by the article's layout model; Ordered and Unordered differ only in which
 * pair of delegates they take from the provider.
 */
package fi.hs.android.article.segments

import android.content.Context
import com.fenravo.android.function.Reader
import fi.hs.android.article.ArticleDelegate
import fi.hs.android.article.Wrapper
import fi.hs.android.article.delegate.ArticleBodyListDelegate
import fi.hs.android.article.koin.ArticleDelegateProvider
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.providers.SegmentProvider
import fi.hs.android.common.ui.EmbedWebView
import fi.hs.android.recyclerviewsegment.Segment
import info.ljungqvist.yaol.Observable

sealed class ParagraphList(
        val paragraphs: List<Reader<Context, CharSequence>>,
        val delegate: ArticleDelegate<ArticleBodyListDelegate.Data, *>,
        val advertDelegate: ArticleDelegate<ArticleBodyListDelegate.Data, *>,
) : RealBodyPart() {

    /**
     * The whole list counts as one paragraph, however many items it holds.
     */
    override val paragraphCount: Int = 1

    override fun add(
        provider: ArticleDelegateProvider,
        segmentProvider: SegmentProvider,
        transaction: Segment.SegmentTransaction,
        fileChooserListener: EmbedWebView.FileChooserListener,
        article: Article,
        isActive: Observable<Boolean>,
        prevBodyPart: BodyPart?
    ) {
        // Articles with the advert layout use the advert variant; every other layout model uses
        // the normal delegate.
        val delegate = when (article.layoutModel) {
            Article.LayoutModel.ARTICLE_LAYOUT_ADVERT -> advertDelegate
            else -> this.delegate
        }
        // Items are numbered from 1 and added in list order, so readers a, b, c become data (1,
        // a), (2, b), (3, c); an empty list adds nothing, and no spacer is added, unlike in
        // DelegateBodyPart.
        paragraphs.mapIndexed { index, reader ->
            ArticleBodyListDelegate.Data(index + 1, reader)
        }.forEach { data ->
            transaction.add(delegate.delegate, data)
        }
    }

    class Ordered(
        provider: ArticleDelegateProvider,
        paragraphs: List<Reader<Context, CharSequence>>,
        wrapper: Wrapper,
) : ParagraphList(
        paragraphs,
        provider.articleBodyListOrdered(wrapper),
        provider.articleBodyListOrderedAdvert(wrapper),
)

    class Unordered(
        provider: ArticleDelegateProvider,
        paragraphs: List<Reader<Context, CharSequence>>,
        wrapper: Wrapper,
) : ParagraphList(
        paragraphs,
        provider.articleBodyListUnordered(wrapper),
        provider.articleBodyListUnorderedAdvert(wrapper),
)
}
