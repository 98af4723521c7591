/*
 * Turns one fixed article into a list segment of recipe fact rows, adding one row per non-blank
 * fact through a single shared binding delegate.
 */
package fi.hs.android.article.delegate

import com.fenravo.android.extensions.takeUnlessBlank
import fi.hs.android.article.R
import fi.hs.android.article.databinding.ArticleRecipeHeaderItemBinding
import fi.hs.android.common.api.model.Article
import fi.hs.android.recyclerviewsegment.BindingDelegate
import fi.hs.android.recyclerviewsegment.Segment
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable

/**
 * Created once at file level and used by every RecipeHeaderSegment; binding just hands the whole
 * row data to the layout.
 */
private val recipeHeaderItemDelegate =
    BindingDelegate.create<RecipeHeaderItemData, ArticleRecipeHeaderItemBinding>(ArticleRecipeHeaderItemBinding::inflate) { binding, data ->
        binding.data = data
    }

/** A recipe's facts: cooking time, portions and calories, each only when given. */
class RecipeHeaderSegment(private val article: Article) : Segment<Article>() {
    /**
     * Each read wraps the same article in a new immutable observable, so the value the segment
     * sees never changes.
     */
    override val observable: Observable<Article> get() = immutableObservable(article)
    /**
     * Rows are added in a fixed order: time, then portions, then calories. takeUnlessBlank turns
     * blank text into null, so listOfNotNull drops it. For example, cookingDuration "45 min",
     * portionSize " " and calories null give a single time row. The icons are Android's built-in
     * drawables.
     */
    override val update: SegmentTransaction.(Article) -> Unit = { article ->
        listOfNotNull(
            article.cookingDuration?.takeUnlessBlank()?.let { RecipeHeaderItemData(R.string.article_recipe_cooking_duration, it, android.R.drawable.ic_menu_recent_history) },
            article.portionSize?.takeUnlessBlank()?.let { RecipeHeaderItemData(R.string.article_recipe_portion_size, it, android.R.drawable.ic_menu_myplaces) },
            article.calories?.takeUnlessBlank()?.let { RecipeHeaderItemData(R.string.article_recipe_calories, it, android.R.drawable.ic_menu_info_details) },
        ).forEach { add(recipeHeaderItemDelegate, it) }
    }
}
