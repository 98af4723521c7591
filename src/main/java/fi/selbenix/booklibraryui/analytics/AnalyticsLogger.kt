/*
 * Turns reader and tab-bar callbacks into calls on the registered BookLibraryAnalytics listeners.
 * Reader events carry the reader's Book type. So each forwarded event first resolves its guid
 * through book(), which fetches metadata from the content provider and notifies listeners only
 * once the library Book arrives. Only page navigation and tab selection are forwarded; the other
 * reader callbacks do nothing.
 */
package fi.selbenix.booklibraryui.analytics

import android.app.Activity
import fi.selbenix.booklibraryui.Tab
import fi.selbenix.booklibraryui.books.ReaderUiEventListener
import fi.selbenix.booklibraryui.feed.AppContentProvider
import fi.selbenix.booklibraryui.library.Book
import fi.selbenix.common.Guid
import fi.selbenix.common.promise.ProviderSingleWrapper
import fi.selbenix.common.rx.subscribeBy
import fi.selbenix.common.ui.tabbar.ITab
import fi.selbenix.common.ui.tabbar.TabBarController
import fi.selbenix.common.utils.RichieErrorReporting
import fi.selbenix.rxjava.Single

class AnalyticsLogger(
    private val contentProvider: ProviderSingleWrapper<AppContentProvider>,
) : ReaderUiEventListener, TabBarController.TabSelectionListener {

    /**
     * Because this is a set, adding the same listener twice registers it once, and removing one
     * that was never added does nothing.
     */
    private var listeners: MutableSet<BookLibraryAnalytics> = mutableSetOf()

    fun addListener(listener: BookLibraryAnalytics) {
        listeners.add(listener)
    }

    fun removeListener(listener: BookLibraryAnalytics) {
        listeners.remove(listener)
    }

    /**
     * Listeners are notified in the subscription callback after the lookup completes, not during
     * this call. Iterating a toSet() copy lets a listener add or remove listeners while it is
     * being notified.
     */
    fun didOpenBookDetailsView(activity: Activity?, guid: Guid) {
        book(guid).subscribeBy { book ->
            listeners.toSet().forEach { listener ->
                listener.onDidOpenBookDetailsView(activity, book)
            }
        }
    }

    override fun onDismissed(book: fi.selbenix.booklibraryui.books.Book) = Unit

    override fun onFontSizeChanged(book: fi.selbenix.booklibraryui.books.Book, fontSize: Int) = Unit

    override fun onLayoutChanged(
        book: fi.selbenix.booklibraryui.books.Book,
        orientation: ReaderUiEventListener.Orientation,
        pageNumber: Int,
        pageCount: Int,
    ) = Unit

    override fun onNavigatedToPage(
        activity: Activity,
        book: fi.selbenix.booklibraryui.books.Book,
        pageNumber: Int,
        pageCount: Int,
    ) {
        val guid = book.guid
        this.book(guid).subscribeBy { analyticsBook ->
            listeners.toSet().forEach { listener ->
                listener.onNavigatedToPage(activity, analyticsBook, pageNumber, pageCount)
            }
        }
    }

    override fun onPresented(
        book: fi.selbenix.booklibraryui.books.Book,
        themeIdentifier: String,
        orientation: ReaderUiEventListener.Orientation,
    ) = Unit

    override fun onThemeChanged(book: fi.selbenix.booklibraryui.books.Book, themeIdentifier: String) = Unit

    override fun onTocClosed(book: fi.selbenix.booklibraryui.books.Book) = Unit

    override fun onTocOpened(book: fi.selbenix.booklibraryui.books.Book) = Unit

    /**
     * An ITab that is not a Tab is ignored. For a Tab, a breadcrumb is recorded first and
     * listeners are then called right away, with no lookup.
     */
    override fun onTabSelected(activity: Activity, tab: ITab) {
        val tab = tab as? Tab

        tab?.let {
            RichieErrorReporting.addBreadcrumb("Tab became visible: $it")
            listeners.toSet().forEach { listener ->
                listener.onDidSelectLibraryTab(activity, tab)
            }
        }
    }

    /**
     * Only the first returned item is used. An empty result makes first() throw, so the Single
     * errors instead of emitting.
     */
    fun book(guid: Guid): Single<Book> {
        return contentProvider.single
            .flatMap { contentProvider ->
                contentProvider.itemMetadata(listOf(guid))
            }
            .map { contentItems ->
                Book.fromMetadata(contentItems.first())
            }
    }
}
