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
 * Base for the article parts that show the article itself. The layout model part's id keys the data;
 * a subclass decides from the article whether its part shows.
 */
abstract class ArticleDefaultDelegate<B : ViewDataBinding>(
    inflater: (LayoutInflater, ViewGroup?, Boolean, DataBindingComponent?) -> B,
    wrapper: Wrapper
) : ArticleDelegate<ArticleDefaultDelegate.Data, B>(inflater, wrapper) {

    interface Data : ArticleDelegate.ArticleData, Visibility

    open fun data(article: Article, id: Any): Data = defaultData(article, id, true)

    fun defaultData(article: Article, id: Any, isVisible: Boolean): Data = DefaultData(article, id, isVisible)
}
