/*
 * Common base for head media delegates. Binding always puts the article into articleVariable. Each
 * subclass chooses the media by returning its own Data from data() and by extending onBindData
 * after calling this one. Data combines ArticleDelegate.ArticleData with Visibility.
 */
package fi.hs.android.article.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import fi.hs.android.article.ArticleDelegate
import fi.hs.android.article.Wrapper
import fi.hs.android.common.api.model.Article
import fi.hs.android.recyclerviewsegment.Visibility

/**
 * Base class for rendering the main media element of an [Article].
 */
abstract class AbstractArticleHeadMediaDelegateBase<B : ViewDataBinding>(

    inflater: (LayoutInflater, ViewGroup?, Boolean, DataBindingComponent?) -> B,
    wrapper: Wrapper

) : ArticleDelegate<AbstractArticleHeadMediaDelegateBase.Data, B>(inflater, wrapper),
        ArticleHeadMediaBindingAccess<B> {

    override fun onBindData(binding: B, data: Data) {
        binding.articleVariable = data.article
    }

    /**
     * Subclasses decide here which Data implementation wraps the article, which ties an article to
     * a specific head media presentation.
     */
    abstract fun data(article: Article): Data

    interface Data : ArticleDelegate.ArticleData, Visibility
}
