package fi.selbenix.booklibraryui.analytics

import android.app.Activity
import fi.selbenix.booklibraryui.Tab
import fi.selbenix.booklibraryui.library.Book

/**
 * The host app's listener for the library's analytics events.
 */
interface BookLibraryAnalytics {
    fun onDidOpenBookDetailsView(activity: Activity?, book: Book)
    fun onDidSelectLibraryTab(activity: Activity, tab: Tab)
    fun onNavigatedToPage(activity: Activity, book: Book, pageNumber: Int, pageCount: Int)
}
