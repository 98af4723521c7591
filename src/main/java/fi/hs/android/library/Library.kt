package fi.hs.android.library

import fi.selbenix.booklibraryui.BookLibraryController
import mu.KotlinLogging
import org.koin.core.scope.Scope

internal val logger = KotlinLogging.logger {}

/**
 * The library tab's hold on the book library: init starts the BookLibraryController single once
 * (its Koin definition calls start), so the controller is ready before the tab shows it.
 */
class Library(private val scope: Scope) {
    fun init() {
        scope.get<BookLibraryController>()
    }
}
