/*
 * Chooses which comparator LibraryContentFeed uses to order its books.
 */
package fi.selbenix.booklibraryui.feed

enum class LibraryContentFeedSorting {
    ALPHABETICAL,
    PUBLICATION_DATE,
}
