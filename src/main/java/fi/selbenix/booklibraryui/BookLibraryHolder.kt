/*
 * Holds the single BookLibrary instance and fans out its update callback to a set of listeners.
 * configure replaces the held library with a new one wired to libraryListener, so updates from
 * that library reach every registered listener. bookLibrary stays null until configure is first
 * called. Listeners are added and removed on the main thread, and ResetUserStateCallback also
 * calls notifyListenersOnLibraryUpdated directly.
 */
package fi.selbenix.booklibraryui

import android.content.Context

import androidx.annotation.MainThread

import fi.selbenix.ads.AdManager
import fi.selbenix.booklibraryui.imageloading.CoverInfoProvider
import fi.selbenix.booklibraryui.library.BookLibrary
import fi.selbenix.booklibraryui.library.BookLibrary.LibraryListener
import fi.selbenix.booklibraryui.library.EditionsBooksContext
import fi.selbenix.booklibraryui.library.LocalItemStore
import fi.selbenix.common.interfaces.IUrlDownloadQueue
import fi.selbenix.common.interfaces.UrlDownloadFactory
import fi.selbenix.common.promise.ProviderSingleWrapper
import fi.selbenix.common.shared.TokenProvider

object BookLibraryHolder {
    var bookLibrary: BookLibrary? = null
        private set

    private val listeners: MutableSet<LibraryListener> = mutableSetOf()

    /**
     * Each library built by configure receives this listener, which forwards to
     * notifyListenersOnLibraryUpdated.
     */
    private val libraryListener = object : LibraryListener {
        override fun onLibraryUpdated(bookLibrary: BookLibrary) {
            notifyListenersOnLibraryUpdated(bookLibrary)
        }
    }

    fun configure(
        context: Context,
        adManager: AdManager,
        editionsBooksContext: EditionsBooksContext?,
        tokenProvider: TokenProvider,
        urlProvider: BookLibraryUrlProvider,
        downloadFactory: UrlDownloadFactory,
        downloadQueue: IUrlDownloadQueue,
        coverInfoProvider: ProviderSingleWrapper<CoverInfoProvider>,
        localItemStore: LocalItemStore
    ): BookLibrary {

        bookLibrary = BookLibrary(
            context = context,
            adManager = adManager,
            editionsBooksContext = editionsBooksContext,
            urlProvider = urlProvider,
            tokenProvider = tokenProvider,
            downloadFactory = downloadFactory,
            downloadQueue = downloadQueue,
            coverInfoProvider = coverInfoProvider,
            localItemStore = localItemStore,
            listener = libraryListener
        )

        return bookLibrary!!
    }

    @MainThread
    fun addLibraryListener(listener: LibraryListener) {
        listeners.add(listener)
    }

    @MainThread
    fun removeLibraryListener(listener: LibraryListener) {
        listeners.remove(listener)
    }

    fun notifyListenersOnLibraryUpdated(bookLibrary: BookLibrary) {
        // A snapshot is iterated, so a listener may add or remove listeners while being notified
        // without breaking the loop.
        val copy = listeners.toSet()
        copy.forEach {
            it.onLibraryUpdated(bookLibrary)
        }
    }
}
