/*
 * Base fragment that listens to the shared book library from onCreate to onDestroy and passes
 * every update to the subclass through onBookLibraryUpdated. Because of this lifetime, updates
 * arrive even while the fragment is stopped, but not after it is destroyed. It also adds
 * error-reporting breadcrumbs on resume and whenever its tab becomes visible.
 */
package fi.selbenix.booklibraryui.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import fi.selbenix.booklibraryui.BookLibraryHolder
import fi.selbenix.booklibraryui.library.BookLibrary
import fi.selbenix.common.ui.tabbar.TabVisibility
import fi.selbenix.common.utils.RichieErrorReporting

abstract class BookLibraryListeningFragment : Fragment(), TabVisibility {

    /**
     * Held in a field so that the same object added in onCreate can be removed in onDestroy.
     */
    private val libraryListener = object : BookLibrary.LibraryListener {
        override fun onLibraryUpdated(bookLibrary: BookLibrary) {
            onBookLibraryUpdated(bookLibrary)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        BookLibraryHolder.addLibraryListener(libraryListener)
    }

    override fun onResume() {
        super.onResume()

        RichieErrorReporting.addBreadcrumb("Opened fragment: ${javaClass}")
    }

    override fun onTabVisibilityChanged(isVisible: Boolean) {
        // Hiding the tab leaves no breadcrumb.
        if (isVisible) {
            RichieErrorReporting.addBreadcrumb("Tab became visible with fragment: ${javaClass}")
        }
    }

    override fun onDestroy() {
        // The listener is removed before super.onDestroy, so no library update reaches the
        // subclass once teardown begins.
        BookLibraryHolder.removeLibraryListener(libraryListener)

        super.onDestroy()
    }

    abstract fun onBookLibraryUpdated(bookLibrary: BookLibrary)
}
