package fi.hs.android.article.delegate

import fi.hs.android.article.Wrapper
import fi.hs.android.article.databinding.ArticleHeadMainMediaXlBinding
import fi.hs.android.common.api.model.Article

/**
 * Renders the article media based on [Article] media data with a Layout on the top of it on large
 * display. This must be used when the article is paywalled.
 */
class ArticleHeadPaywallMediaXlDelegate(
    wrapper: Wrapper
) : AbstractArticleHeadPaywallMediaDelegate<ArticleHeadMainMediaXlBinding>(
    bindingFactory = ArticleHeadMainMediaXlBinding::inflate,
    wrapper = wrapper.sameLevel(fi.hs.android.article.databinding.ArticleWrapperLevel0FullWidthBinding::inflate)
), ArticleHeadMediaBindingAccess<ArticleHeadMainMediaXlBinding> by ArticleHeadMediaBindingAccess.ForXl
