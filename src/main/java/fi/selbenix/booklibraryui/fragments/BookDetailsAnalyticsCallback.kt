/*
 * Logs a "details view opened" event with the book's metadata when an event logger is delivered.
 * An empty Optional means nothing is logged and no error is raised.
 */
package fi.selbenix.booklibraryui.fragments

import fi.selbenix.booklibraryui.analytics.BookEventLogger
import fi.selbenix.booklibraryui.library.Metadata
import fi.selbenix.common.Optional

internal class BookDetailsAnalyticsCallback(
    private val metadata: Metadata,
) : (Optional<BookEventLogger>) -> Unit {
    override fun invoke(eventLogger: Optional<BookEventLogger>) {
        eventLogger.value?.logEvent("Did open book details view", metadata)
    }
}
