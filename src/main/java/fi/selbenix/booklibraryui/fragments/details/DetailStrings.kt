/*
 * Bundles five nullable text values into one immutable value with structural equality and copy.
 */
package fi.selbenix.booklibraryui.fragments.details

data class DetailStrings(
    val mainTitle: String?,
    val subTitle: String?,
    val description: String?,
    val review: String?,
    val articleId: String?
)
