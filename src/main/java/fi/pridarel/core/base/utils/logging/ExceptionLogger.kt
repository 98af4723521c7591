/*
 * Receives the messages and optional causes that ExceptionHandler forwards to it.
 */
package fi.pridarel.core.base.utils.logging

interface ExceptionLogger {
    fun logUncategorizedError(message: String, cause: Throwable?)
}
