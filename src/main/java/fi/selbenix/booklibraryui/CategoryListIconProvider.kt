package fi.selbenix.booklibraryui

import androidx.annotation.DrawableRes

/**
 * Gives the icon of a category list item by the link's icon identifier; a null identifier asks
 * for the generic icon.
 */
interface CategoryListIconProvider {
    @DrawableRes
    fun iconForCategory(identifier: String?): Int
}
