/*
 * Turns book-library UI callbacks into analytics calls: book details and the podcasts tab send
 * section views, and page navigation sends a reading-progress event, using Analytics resolved
 * lazily from the Koin scope.
 */
package fi.hs.android.library

import android.app.Activity
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.analytics.EventType
import fi.selbenix.booklibraryui.Tab
import fi.selbenix.booklibraryui.analytics.BookLibraryAnalytics
import fi.selbenix.booklibraryui.library.Book
import org.koin.core.scope.Scope

class LibraryAnalyticsListener(scope: Scope) : BookLibraryAnalytics {
    private val analytics by lazy { scope.get<Analytics>() }

    override fun onDidOpenBookDetailsView(activity: Activity?, book: Book) {
        if (activity != null) {
            // A podcast titled X gives "Kirjasto/Podcast/X"; a null activity sends nothing.
            analytics.sendSectionView(activity, String.format("Kirjasto/%1\$s/%2\$s", if (book.isPodcast) "Podcast" else "Kirja", book.title), EventType.Appear)
        }
    }

    override fun onDidSelectLibraryTab(activity: Activity, tab: Tab) {
        // Only PODCASTS has a page name; other tabs send no event.
        pageName(tab)?.apply { analytics.sendSectionView(activity, this, EventType.Appear) }
    }

    private fun pageName(tab: Tab): String? {
        return when (tab) {
            Tab.PODCASTS -> "Kirjasto/Podcastit"
            Tab.LIBRARY -> null
            Tab.ALL_BOOKS -> null
            Tab.FEATURED -> null
            Tab.SEARCH -> null
            Tab.MUSIC -> null
        }
    }

    override fun onNavigatedToPage(activity: Activity, book: Book, pageNumber: Int, pageCount: Int) {
        // Integer division: page 3 of 8 gives 300 / 8 = 37, sent as "page 37%".
        analytics.sendEvent("hskirjasto", String.format("page %1\$d%%", (pageNumber*100) / pageCount), book.title)
    }
}
