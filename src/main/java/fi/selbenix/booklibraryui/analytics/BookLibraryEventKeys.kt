/*
 * Holds the string constants for book-library analytics. The EVENT_ values are human-readable
 * event names, and the ATTRIBUTE_ values are keys for attributes sent with those events. Because
 * each is a const val, it is inlined into the code that uses it, so a changed value takes effect
 * only where that code is recompiled.
 */
package fi.selbenix.booklibraryui.analytics

object BookLibraryEventKeys {
    /**
     * Code that matches events by this text stops matching if the value changes. Renaming the
     * constant itself leaves the emitted text unchanged.
     */
    const val EVENT_DID_OPEN_BOOK_DETAILS_VIEW = "Did open book details view"
    const val EVENT_DID_START_LISTENING_TO_TRACK = "Did start listening to track"
    const val EVENT_DID_END_LISTENING_TO_TRACK = "Did end listening to track"
    const val EVENT_DID_START_LISTENING_TO_BOOK = "Did start listening to book"
    const val EVENT_DID_END_LISTENING_TO_BOOK = "Did end listening to book"
    const val EVENT_DID_START_READING_BOOK = "Did start reading book"
    const val EVENT_DID_END_READING_BOOK = "Did end reading book"
    const val EVENT_DID_CHANGE_BOOK_PAGE = "Did change book page"
    const val EVENT_DID_FINISH_OFFLINE_BOOK_DOWNLOAD = "Did finish offline book download"
    const val EVENT_DID_START_OFFLINE_BOOK_DOWNLOAD = "Did start offline book download"
    const val EVENT_DID_REMOVE_BOOK_FROM_READING_LIST = "Did remove book from reading list"
    const val EVENT_DID_ADD_BOOK_TO_READING_LIST = "Did add book to reading list"
    const val EVENT_DID_REVIEW_BOOK = "Did review book"
    const val EVENT_DID_OPEN_BOOK_CATEGORY = "Did open book category"
    /**
     * Attribute keys are CamelCase without spaces, unlike the event names above. ISBN keys are
     * split by format into audio and epub.
     */
    const val ATTRIBUTE_BOOK_REVIEW = "BookReview"
    const val ATTRIBUTE_BOOK_CATEGORIES = "BookCategories"
    const val ATTRIBUTE_BOOK_CATEGORY = "BookCategory"
    const val ATTRIBUTE_BOOK_PUBLISHER = "BookPublisher"
    const val ATTRIBUTE_BOOK_MEDIA_TYPE = "BookMediaType"
    const val ATTRIBUTE_BOOK_PROGRESS = "BookProgress"
    const val ATTRIBUTE_BOOK_TOTAL_PAGES = "BookTotalPages"
    const val ATTRIBUTE_BOOK_CURRENT_PAGE = "BookCurrentPage"
    const val ATTRIBUTE_BOOK_AUDIO_ISBN = "BookAudioISBN"
    const val ATTRIBUTE_BOOK_EPUB_ISBN = "BookEpubISBN"
    const val ATTRIBUTE_BOOK_AUTHOR = "BookAuthor"
    const val ATTRIBUTE_BOOK_TITLE = "BookTitle"
    const val ATTRIBUTE_BOOK_WORK_ID = "BookWorkId"
}
