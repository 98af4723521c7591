/*
 * Sends a "Did open book category" event, with the category as its BookCategory attribute, to the
 * provider's library event logger. Nothing is sent when that optional logger is empty.
 */
package fi.selbenix.booklibraryui.analytics

import fi.selbenix.booklibraryui.Provider
import fi.selbenix.common.Optional
import fi.selbenix.common.analytics.Event
import fi.selbenix.common.analytics.LibraryEventLogger
import fi.selbenix.common.promise.ProviderSingleWrapper

internal object EventLoggingHelper {
    private val eventLogger: ProviderSingleWrapper<Optional<LibraryEventLogger>> = Provider.eventLogger

    fun didOpenCategory(category: String) {
        eventLogger.get {
            it.value?.onEvent(Event.create("Did open book category").apply { setAttribute("BookCategory", category) })
        }
    }
}
