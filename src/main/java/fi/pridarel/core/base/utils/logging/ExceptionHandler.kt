/*
 * Forwards uncategorized errors to whichever logger is set; while logger is null, each call does
 * nothing.
 */
package fi.pridarel.core.base.utils.logging

object ExceptionHandler {
    @JvmField
    var logger : ExceptionLogger? = null

    @JvmStatic
    fun logUncategorizedError(message: String, cause: Throwable?) =
        logger?.logUncategorizedError(message, cause)
}
