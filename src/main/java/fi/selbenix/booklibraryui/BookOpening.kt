package fi.selbenix.booklibraryui

import fi.selbenix.booklibraryui.library.Book

/**
 * The host app's say on opening a book: it gets the library's policy and passes on the policy
 * to use, and is told when a book was opened.
 */
interface BookOpening {
    fun onWillOpenBook(book: Book, currentPolicy: BookOpeningPolicy, callback: (BookOpeningPolicy) -> Unit)
    fun onDidOpenBook(book: Book, mediaType: BookType)
}

/**
 * Used when the host app gives no BookOpening: the library's own policy stands.
 */
class BookOpeningImpl : BookOpening {
    override fun onWillOpenBook(book: Book, currentPolicy: BookOpeningPolicy, callback: (BookOpeningPolicy) -> Unit) {
        callback(currentPolicy)
    }

    override fun onDidOpenBook(book: Book, mediaType: BookType) = Unit
}
