/*
 * Tracks reading of one edition at a time. onDidOpenEdition marks the entry active and resets its
 * page state, and onAnalyticsEvent then handles only events whose IssueGuid matches that edition's
 * UUID. Page navigation events are sent to the book event logger, publish the guid on
 * didCompleteEdition and may report a page display to the ad manager. Destroying the reading
 * activity clears the active book and its state.
 */
package fi.selbenix.booklibraryui.analytics

import fi.selbenix.ads.AdManager
import fi.selbenix.booklibraryui.BookType
import fi.selbenix.booklibraryui.Provider
import fi.selbenix.booklibraryui.library.BookLibraryEntry
import fi.selbenix.common.Guid
import fi.selbenix.common.Log
import fi.selbenix.common.Optional
import fi.selbenix.common.tryCatch
import fi.selbenix.common.promise.ProviderSingleWrapper
import fi.selbenix.common.utils.RichieErrorReporting
import fi.selbenix.editions.AnalyticsEvent
import fi.selbenix.editions.AnalyticsEventId
import fi.selbenix.editions.AnalyticsListener
import fi.selbenix.rxjava.Observable
import fi.selbenix.rxjava.subjects.PublishSubject
import org.json.JSONArray
import org.json.JSONObject

object EditionsEventLogger : AnalyticsListener {
    private var activeBook: BookLibraryEntry? = null

    private val bookEventLogger: ProviderSingleWrapper<Optional<BookEventLogger>> = Provider.bookEventLogger

    var extraAttributes: Map<String, Any>? = null

    private var adManager: AdManager? = null

    /**
     * Page state per book guid. It is created on open and removed on activity destroy, so a
     * navigation event with no entry triggers an error report.
     */
    private val states = mutableMapOf<Guid, State>()

    /**
     * -1 marks an unknown value, so hasCurrentPage becomes true only after a navigation event has
     * stored both a parsed number and a parsed count.
     */
    data class State(var currentPageNumber: Int = -1, var currentPageCount: Int = -1) {
        val hasCurrentPage get() = currentPageNumber != -1 && currentPageCount != -1
    }

    /**
     * Emits on every navigation event whose page number string equals the page count string, so it
     * can fire more than once per session.
     */
    private val didCompleteEditionSubject = PublishSubject.create<Guid>()
    val didCompleteEdition: Observable<Guid> = didCompleteEditionSubject

    fun setAdManager(adManager: AdManager) {
        this.adManager = adManager
    }

    internal fun onDidOpenEdition(bookLibraryEntry: BookLibraryEntry) {
        if (bookLibraryEntry.edition != null) {
            activeBook = bookLibraryEntry
            states[bookLibraryEntry.guid] = State()
            logger { it.logEvent("Did start reading book", bookLibraryEntry.guid, BookType.EDITION) }
        } else {
            Log.warn { "Book does not contain edition." }
        }
    }

    override fun onAnalyticsEvent(event: AnalyticsEvent) {
        // The local copy lets smart casts hold after the null check, because the mutable property
        // itself could change.
        @Suppress("NAME_SHADOWING")
        val activeBook = activeBook
        if (activeBook == null) {
            Log.warn { "Event for book that's not active: $event" }
            return
        }

        val uuid = event.parameters["IssueGuid"] as String?
        if (uuid == null) {
            Log.warn { "No UUID found in event: $event" }
            return
        }

        // Both sides are compared as strings, so events belonging to another edition never touch
        // this book's state.
        val uuidLocal = activeBook.edition?.uuid?.toString()
        if (uuidLocal == null) {
            Log.warn { "No edition UUID found in book: ${activeBook.guid}" }
            return
        }

        if (uuid != uuidLocal) {
            Log.warn { "UUIDs don't match. Got '$uuid', expected '$uuidLocal" }
            return
        }

        when (event.name) {
            AnalyticsEventId.EVENT_DID_NAVIGATE_TO_PAGE -> {
                val currentPage = event.parameters["IssuePageNumber"] as String?
                if (currentPage == null) {
                    Log.warn { "Page number not received: $event" }
                    return
                }

                val pageCount = event.parameters["IssuePageCount"] as String?
                if (pageCount == null) {
                    Log.warn { "Page count not received: $event" }
                    return
                }

                if (currentPage == pageCount) {
                    didCompleteEditionSubject.onNext(activeBook.guid)
                }

                // The page change is logged before the state lookup, so it is reported even when
                // no state exists.
                logger {
                    val map = mapOf("BookCurrentPage" to currentPage, "BookTotalPages" to pageCount)
                    it.logEvent("Did change book page",activeBook.guid, BookType.EDITION, map)
                }

                val state = states[activeBook.guid]
                if (state == null) {
                    Log.warn("No state available for GUID on navigation event: ${activeBook.guid}")
                    RichieErrorReporting.sendErrorReport("No state available on navigation event", "Extra info", mapOf("GUID" to activeBook.guid.toString()))
                    return
                }

                // A null result from tryCatch becomes -1. Example: with state 4 of 20, an event
                // for 5 of 20 logs a display with count 20. An event for 7 of 20 logs nothing.
                // Either way, the state then holds the new values.
                val currentNumber = tryCatch { currentPage.toInt() } ?: -1
                val currentCount = tryCatch { pageCount.toInt() } ?: -1
                // A page counts as displayed only when moving exactly one page forward in the same edition layout
                if (state.hasCurrentPage && state.currentPageCount == currentCount && state.currentPageNumber + 1 == currentNumber) {
                    logPageDisplayEvent(activeBook, currentCount)
                }

                // The state is overwritten on every navigation, including backward jumps, so the
                // check always compares against the previous event.
                state.currentPageNumber = currentNumber
                state.currentPageCount = currentCount
            }

            AnalyticsEventId.EVENT_DID_DESTROY_READING_ACTIVITY -> {
                logger { it.logEvent("Did end reading book", activeBook.guid, BookType.EDITION) }

                // The property has to be qualified here because the local val shadows it.
                EditionsEventLogger.activeBook = null
                states.remove(activeBook.guid)
            }

            else -> {
                Log.verbose { "Unhandled event: $event" }
            }
        }
    }

    /**
     * The callback runs only when the provider delivers a logger. An empty Optional drops the
     * event.
     */
    private fun logger(loggerCompletion: (BookEventLogger) -> Unit) {
        bookEventLogger.get { maybeLogger: Optional<BookEventLogger> ->
            maybeLogger.value?.let { loggerCompletion(it) }
        }
    }

    /**
     * Sends a "book" event tagged edition, page and display. Its targeting holds the guid, the
     * page count and any extraAttributes, and an extra key named guid or pages overwrites that
     * value.
     */
    private fun logPageDisplayEvent(book: BookLibraryEntry, pages: Int) {
        val thisAdManager = adManager
        if (thisAdManager == null) {
            Log.warn { "Ad manager not set." }
            return
        } 

        try {
            val tags = JSONArray()
            tags.put("edition")
            tags.put("page")
            tags.put("display")

            val targeting = JSONObject()
            targeting.put("guid", book.guid.toString())
            targeting.put("pages", pages)
            val thisExtraAttributes = extraAttributes
            if (thisExtraAttributes != null) {
                for (key in thisExtraAttributes.keys) {
                    targeting.put(key, thisExtraAttributes[key])
                }
            }

            thisAdManager.addAnalyticsEvent("book", tags, targeting)
        } catch (e: Exception) {
            // Errors are logged and reported, not rethrown, so navigation handling continues.
            Log.error("Cannot log page display event", e)
            RichieErrorReporting.sendErrorReport(e)
        }
    }
}
