/*
 * Holds a recipe header row's title string resource, text and icon drawable.
 */
package fi.hs.android.article.delegate

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class RecipeHeaderItemData(
  @StringRes val title: Int, val text: String, @DrawableRes val iconRes: Int
)
