/*
 * Base delegate for an empty spacer row that binds no article data. All its work happens once, in
 * initBinding, where the empty view gets its height and an optional background colour. Subclasses
 * choose a height dimension resource or a height function, and may pass a colour resource.
 */
package fi.hs.android.article.delegate

import android.content.Context
import android.view.ViewGroup
import com.fenravo.android.getColorCompat
import com.fenravo.android.extensions.setLayoutParamsHeight
import fi.hs.android.article.Wrapper
import fi.hs.android.article.databinding.ArticleEmptyBinding

abstract class AbstractArticleEmptyDelegate(

    private val colorRes: Int?,
    private val heightRes: Int? = null,
    private val heightGetter: (Context) -> Int = ArticleEmptyHeightGetter,
    wrapper: Wrapper
) : ArticleDefaultDelegate<ArticleEmptyBinding>(ArticleEmptyInflater, wrapper) {

    override fun initBinding(root: ViewGroup, binding: ArticleEmptyBinding) {
        super.initBinding(root, binding)
        binding.emptyView.run {
            // A non-null heightRes takes precedence, and heightGetter runs only when heightRes is
            // null.
            setLayoutParamsHeight(
                    heightRes?.let { root.context.resources.getDimensionPixelOffset(it) }
                            ?: heightGetter.invoke(root.context)
            )
            colorRes?.let { setBackgroundColor(root.context.getColorCompat(it)) }
        }
    }

    override fun onBindData(binding: ArticleEmptyBinding, data: ArticleDefaultDelegate.Data) {
        // nop
    }

}
