package fi.hs.android.article.delegate

import fi.hs.android.article.Wrapper
import fi.hs.android.article.databinding.ArticleHeadMainMediaXlBinding
import fi.hs.android.common.api.providers.ComponentProvider

/**
 * Renders the header media section of the article including image or video on large display.
 */
class ArticleHeadMediaXlDelegate(
    componentProvider: ComponentProvider,
    wrapper: Wrapper
) : AbstractArticleHeadMediaDelegate<ArticleHeadMainMediaXlBinding>(
    componentProvider = componentProvider,
    bindingFactory = ArticleHeadMainMediaXlBinding::inflate,
    wrapper = wrapper.sameLevel(fi.hs.android.article.databinding.ArticleWrapperLevel0FullWidthBinding::inflate)
), ArticleHeadMediaBindingAccess<ArticleHeadMainMediaXlBinding> by ArticleHeadMediaBindingAccess.ForXl
