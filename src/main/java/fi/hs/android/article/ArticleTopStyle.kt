/*
 * Lists the three top styles an article can use: transparent, no space or space.
 */
package fi.hs.android.article

enum class ArticleTopStyle {
    TRANSPARENT,
    NO_SPACE,
    SPACE
}
