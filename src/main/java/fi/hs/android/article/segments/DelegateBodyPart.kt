/*
 * Base for body parts that each render through one article delegate: a subclass builds its segment
 * data in data, and add puts that data into the segment transaction, with a spacer segment first
 * when spacing is due after the previous part.
 */
package fi.hs.android.article.segments

import fi.hs.android.article.ArticleDelegate
import fi.hs.android.article.Wrapper
import fi.hs.android.article.koin.ArticleDelegateProvider
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.providers.SegmentProvider
import fi.hs.android.common.ui.EmbedWebView
import fi.hs.android.recyclerviewsegment.Segment
import info.ljungqvist.yaol.Observable

sealed class DelegateBodyPart<T : Any>(
    val delegate: ArticleDelegate<T, *>,
    val wrapper: Wrapper
) : RealBodyPart() {

    /**
     * Builds this part's segment data; add calls it once per call.
     */
    abstract fun data(
            fileChooserListener: EmbedWebView.FileChooserListener,
            article : Article
    ) : T

    override fun add(
        provider: ArticleDelegateProvider,
        segmentProvider: SegmentProvider,
        transaction: Segment.SegmentTransaction,
        fileChooserListener: EmbedWebView.FileChooserListener,
        article: Article,
        isActive: Observable<Boolean>,
        prevBodyPart: BodyPart?,
    ) {
        // The spacer is added before the part's own segment so it sits between the previous part
        // and this one; the local delegate shadows the field, which is why the field is read as
        // this.delegate.
        data(fileChooserListener, article)?.let { data ->
            getSpacing(prevBodyPart, this)?.let {
                val delegate = provider.articleResourceSpacer(wrapper, it)
                transaction.add(delegate.delegate, delegate.data(article, it))
            }
            transaction.add(this.delegate.delegate, data)
        }
    }
}
