/*
 * Hands event logging setup to BookLibraryController, passing along the HTTP event logger captured
 * at construction.
 */
package fi.selbenix.booklibraryui

import fi.selbenix.common.analytics.http.HttpEventLogger

internal class EventLoggingSetup(private val httpEventLogger: HttpEventLogger) : () -> Unit {
    override fun invoke() {
        BookLibraryController.continueEventLoggingSetup(httpEventLogger)
    }
}
