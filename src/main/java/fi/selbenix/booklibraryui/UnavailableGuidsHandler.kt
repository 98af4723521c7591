/*
 * Logs how many guids were reported unavailable, then closes and removes those books through
 * BookLibraryController.
 */
package fi.selbenix.booklibraryui

import fi.selbenix.common.Guid
import fi.selbenix.common.Log

internal object UnavailableGuidsHandler : (Collection<Guid>) -> Unit {
    override fun invoke(guids: Collection<Guid>) {
        Log.debug { "Got ${guids.size} unavailable guids" }
        BookLibraryController.closeAndRemoveUnavailableBooks(guids)
    }
}
