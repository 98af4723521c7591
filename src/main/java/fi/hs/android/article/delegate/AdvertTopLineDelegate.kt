/*
 * Binds the advert top line row. It passes defaultData the result of storyLogo.isNotNullOrEmpty()
 * as its flag. On bind, the category text is the storyLogo with surrounding whitespace trimmed.
 */
package fi.hs.android.article.delegate

import com.fenravo.android.extensions.isNotNullOrEmpty
import fi.hs.android.article.Wrapper
import fi.hs.android.article.databinding.ArticleAdvertTopLineBinding
import fi.hs.android.common.api.model.Article

class AdvertTopLineDelegate(wrapper: Wrapper) :
        ArticleDefaultDelegate<ArticleAdvertTopLineBinding>(AdvertTopLineInflater, wrapper) {

    override fun data(
        article: Article,
        id: Any
    ): ArticleDefaultDelegate.Data {
        return defaultData(article, id, article.storyLogo.isNotNullOrEmpty())
    }

    override fun onBindData(binding: ArticleAdvertTopLineBinding, data: ArticleDefaultDelegate.Data) {
        binding.data = data
        // A null storyLogo leaves the category text null instead of failing.
        binding.advertCategory.text = data.article.storyLogo?.trim()
    }
}
