/*
 * Binds only the article onto the department header layout and leaves all formatting to the
 * layout's data binding.
 */
package fi.hs.android.article.delegate

import fi.hs.android.article.Wrapper
import fi.hs.android.article.databinding.ArticleHeadDepartmentBinding

class ArticleHeadDepartmentDelegate(wrapper: Wrapper) :
    ArticleDefaultDelegate<ArticleHeadDepartmentBinding>(
        ArticleHeadDepartmentBinding::inflate, wrapper
    ) {

    override fun onBindData(binding: ArticleHeadDepartmentBinding, data: Data) {
        binding.article = data.article
    }
}
