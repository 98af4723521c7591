/*
 * Binds a recipe header. It reads two spacing dimensions, lays the container out with a
 * TagsLayoutManager using them, and fills it from a RecipeHeaderSegment built on the bound
 * article.
 */
package fi.hs.android.article.delegate

import com.fenravo.android.extensions.context
import fi.hs.android.article.R
import fi.hs.android.article.Wrapper
import fi.hs.android.article.databinding.ArticleRecipeHeaderBinding
import fi.hs.android.article.ui.TagsLayoutManager

class ArticleRecipeHeaderDelegate(wrapper: Wrapper) :
    ArticleDefaultDelegate<ArticleRecipeHeaderBinding>(ArticleRecipeHeaderBinding::inflate, wrapper) {

    override fun onBindData(binding: ArticleRecipeHeaderBinding, data: Data) {
        val container = binding.container
        // The list is destructured by position: horizontal first, then vertical. Swapping the
        // entries swaps the spacings.
        binding.context.resources.run {
            listOf(
                R.dimen.article_recipe_header_item_horizontal_spacing,
                R.dimen.article_recipe_header_item_vertical_spacing,
            ).map(::getDimensionPixelSize)
        }.also { (horizontalSpacing, verticalSpacing) ->
            container.layoutManager = TagsLayoutManager(horizontalSpacing, verticalSpacing)
            // Each bind creates a fresh segment adapter, so a rebound row shows only the new
            // article's items.
            container.adapter = RecipeHeaderSegment(data.article).adapter()
        }
    }
}
