package fi.selbenix.booklibraryui

/**
 * Opens an article of the host app, e.g. a book review linked from a book's details.
 */
interface ArticleOpener {
    fun openArticle(id: String)
}
