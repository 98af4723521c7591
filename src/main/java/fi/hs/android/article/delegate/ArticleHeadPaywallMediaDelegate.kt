package fi.hs.android.article.delegate

import fi.hs.android.article.Wrapper
import fi.hs.android.article.databinding.ArticleHeadMainMediaBinding
import fi.hs.android.common.api.model.Article

/**
 * Renders the article media based on [Article] media data with a Layout on the top of it.
 * This must be used when the article is paywalled.
 */
class ArticleHeadPaywallMediaDelegate(
    wrapper: Wrapper
) : AbstractArticleHeadPaywallMediaDelegate<ArticleHeadMainMediaBinding>(
    bindingFactory = ArticleHeadMainMediaBinding::inflate,
    wrapper = wrapper
), ArticleHeadMediaBindingAccess<ArticleHeadMainMediaBinding> by ArticleHeadMediaBindingAccess.ForNormal
