/*
 * Head media delegate for paywall rows. data() wraps the article in PaywallMediaData. Binding sets
 * the main picture as the media after the base has set the article. There is no video or play icon
 * handling, so even an article with a video shows only its picture.
 */
package fi.hs.android.article.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import fi.hs.android.article.Wrapper
import fi.hs.android.common.api.model.Article

/**
 * Head media delegate which always shows the [Article.mainPicture] as the head media.
 */
abstract class AbstractArticleHeadPaywallMediaDelegate<B : ViewDataBinding>(

    bindingFactory: (LayoutInflater, ViewGroup?, Boolean, DataBindingComponent?) -> B,
    wrapper: Wrapper

) : AbstractArticleHeadMediaDelegateBase<B>(bindingFactory, wrapper) {

    override fun data(article: Article): AbstractArticleHeadMediaDelegateBase.Data = PaywallMediaData(article)

    override fun onBindData(binding: B, data: AbstractArticleHeadMediaDelegateBase.Data) {

        super.onBindData(binding, data)
        binding.mediaVariable = data.article.mainPicture
    }
}
