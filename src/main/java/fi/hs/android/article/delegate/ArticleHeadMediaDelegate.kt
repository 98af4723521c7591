package fi.hs.android.article.delegate

import fi.hs.android.article.Wrapper
import fi.hs.android.article.databinding.ArticleHeadMainMediaBinding
import fi.hs.android.common.api.providers.ComponentProvider

/**
 * Renders the header media section of the article including image or video.
 */
class ArticleHeadMediaDelegate(
    componentProvider: ComponentProvider,
    wrapper: Wrapper
) : AbstractArticleHeadMediaDelegate<ArticleHeadMainMediaBinding>(
    componentProvider = componentProvider,
    bindingFactory = ArticleHeadMainMediaBinding::inflate,
    wrapper = wrapper
), ArticleHeadMediaBindingAccess<ArticleHeadMainMediaBinding> by ArticleHeadMediaBindingAccess.ForNormal
