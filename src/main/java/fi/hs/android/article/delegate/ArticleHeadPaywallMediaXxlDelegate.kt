package fi.hs.android.article.delegate

import com.fenravo.android.extensions.context
import com.fenravo.android.extensions.height
import com.fenravo.android.extensions.size
import com.fenravo.android.extensions.windowManager

import fi.hs.android.article.Wrapper
import fi.hs.android.article.databinding.ArticleHeadMainMediaXxlBinding
import fi.hs.android.common.api.model.Article

/**
 * Renders the article media based on [Article] media data with a Layout on the top of it on extra large
 * display. This must be used when the article is paywalled.
 */
class ArticleHeadPaywallMediaXxlDelegate(
    wrapper: Wrapper
) : AbstractArticleHeadPaywallMediaDelegate<ArticleHeadMainMediaXxlBinding>(
    bindingFactory = ArticleHeadMainMediaXxlBinding::inflate,
    wrapper = wrapper.sameLevel(fi.hs.android.article.databinding.ArticleWrapperLevel0FullWidthBinding::inflate)
), ArticleHeadMediaBindingAccess<ArticleHeadMainMediaXxlBinding> by ArticleHeadMediaBindingAccess.ForXxl {

    override fun onBindData(binding: ArticleHeadMainMediaXxlBinding, data: AbstractArticleHeadMediaDelegateBase.Data) {
        super.onBindData(binding, data)
        // Runs after the base binding, so this height replaces any height the base binding sets. A
        // 1080×2400 display gives a picture 2400 high.
        binding.picture.layoutParams.height = binding.context.windowManager.defaultDisplay.size.height
    }
}
