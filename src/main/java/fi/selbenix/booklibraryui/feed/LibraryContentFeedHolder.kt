/*
 * Keeps the single current LibraryContentFeed for the process and tells registered listeners
 * whenever it is reloaded. configure must run first, because every reload reads the lateinit
 * fields it sets; it also starts the first load. Each reload parses the file on the background
 * executor and hands the result back on the main executor. There it is pushed into the
 * BehaviorSubject, completes initialLoadCompleted once, and fans out to the listeners.
 */
package fi.selbenix.booklibraryui.feed

import fi.selbenix.booklibraryui.isContentFeedEnabled
import fi.selbenix.common.appconfig.AppconfigStore
import fi.selbenix.common.rx.CurrentValueObservable
import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.subjects.BehaviorSubject
import fi.selbenix.rxjava.subjects.SingleSubject
import java.io.File
import java.util.concurrent.Executor

object LibraryContentFeedHolder {

    private var appconfigStore: AppconfigStore? = null
    private lateinit var contentFeedFile: File
    private lateinit var sorting: LibraryContentFeedSorting
    private lateinit var backgroundExecutor: Executor
    private lateinit var mainExecutor: Executor
    private val listeners: MutableSet<(LibraryContentFeed) -> Unit> = mutableSetOf()

    private val initialLoadCompletedSubject: SingleSubject<Unit> = SingleSubject.create()
    val initialLoadCompleted: Single<Unit> = initialLoadCompletedSubject

    private val feed: BehaviorSubject<LibraryContentFeed> = BehaviorSubject.create()
    val currentFeed: CurrentValueObservable<LibraryContentFeed> = CurrentValueObservable(feed)

    // Content feed counts as enabled until an appconfig says otherwise
    private fun isContentFeedEnabled(): Boolean {
        return appconfigStore?.appconfig?.let { isContentFeedEnabled(it) } ?: true
    }

    /**
     * When the feed is disabled this reports true whether or not any feed was ever loaded.
     */
    val hasLibraryContentFeed: Boolean get() = if (isContentFeedEnabled()) {
        feed.hasValue()
    } else {
        true
    }

    fun configure(
        appconfigStore: AppconfigStore,
        libraryContentFeedFile: File,
        sorting: LibraryContentFeedSorting,
        mainExecutor: Executor,
        backgroundExecutor: Executor,
    ) {
        this.appconfigStore = appconfigStore
        this.contentFeedFile = libraryContentFeedFile
        this.sorting = sorting
        this.mainExecutor = mainExecutor
        this.backgroundExecutor = backgroundExecutor
        updateLibraryContentFeedAndNotify(libraryContentFeedFile)
    }

    fun libraryContentFeedUpdated() {
        updateLibraryContentFeedAndNotify(contentFeedFile)
    }

    private fun updateLibraryContentFeedAndNotify(libraryContentFeedFile: File) {
        if (isContentFeedEnabled()) {
            backgroundExecutor.execute {
                // A missing file and a failed parse both yield null, which leaves the previously
                // emitted feed in place; listeners then receive that older value again.
                val libraryContentFeed = if (libraryContentFeedFile.exists()) {
                    LibraryContentFeed.parse(libraryContentFeedFile, sorting)
                } else {
                    null
                }
                mainExecutor.execute {
                    updateListeners(libraryContentFeed)
                }
            }
        } else {
            // When the feed is disabled, no file is read and listeners are updated synchronously
            // on the calling thread rather than through the main executor.
            updateListeners(null)
        }
    }

    private fun updateListeners(libraryContentFeed: LibraryContentFeed?) {
        libraryContentFeed?.let { feed.onNext(it) }
        // Completes on the first update even if it carried no feed, so initialLoadCompleted
        // signals that loading was attempted, not that it succeeded.
        if (!initialLoadCompletedSubject.hasValue()) {
            initialLoadCompletedSubject.onSuccess(Unit)
        }
        // Iterating over a copy lets a listener add or remove listeners during its callback
        // without changing who is called in this round.
        val listenersCopy = listeners.toSet()
        // Before any feed has loaded there is no value to hand on.
        feed.value?.let { value ->
            listenersCopy.forEach {
                it(value)
            }
        }
    }

    fun addListener(listener: (LibraryContentFeed) -> Unit) {
        listeners.add(listener)
    }

    fun removeListener(listener: (LibraryContentFeed) -> Unit) {
        listeners.remove(listener)
    }
}
