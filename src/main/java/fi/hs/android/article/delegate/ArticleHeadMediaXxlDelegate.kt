/*
 * Renders XXL head media that fills the screen height, reusing the base delegate's binding logic
 * with the XXL binding accessors.
 */
package fi.hs.android.article.delegate

import com.fenravo.android.extensions.context
import com.fenravo.android.extensions.height
import com.fenravo.android.extensions.size
import com.fenravo.android.extensions.windowManager

import fi.hs.android.article.Wrapper
import fi.hs.android.article.databinding.ArticleHeadMainMediaXxlBinding
import fi.hs.android.common.api.providers.ComponentProvider

/**
 * Renders the header media section of the article including image or video on extra large display.
 */
class ArticleHeadMediaXxlDelegate(
    componentProvider: ComponentProvider,
    wrapper: Wrapper
) : AbstractArticleHeadMediaDelegate<ArticleHeadMainMediaXxlBinding>(
    componentProvider = componentProvider,
    bindingFactory = ArticleHeadMainMediaXxlBinding::inflate,
    wrapper = wrapper.sameLevel(fi.hs.android.article.databinding.ArticleWrapperLevel0FullWidthBinding::inflate)
), ArticleHeadMediaBindingAccess<ArticleHeadMainMediaXxlBinding> by ArticleHeadMediaBindingAccess.ForXxl {

    /**
     * The height is set before super binds the data, so the base binding runs with the picture
     * already sized; the paywall XXL delegate does it in the opposite order.
     */
    override fun onBindData(binding: ArticleHeadMainMediaXxlBinding, data: AbstractArticleHeadMediaDelegateBase.Data) {
        // The layout params are changed in place; for example, a display whose size reports height
        // 2400 gives the picture a 2400 tall layout.
        binding.picture.layoutParams.height = binding.context.windowManager.defaultDisplay.size.height
        super.onBindData(binding, data)
    }
}
