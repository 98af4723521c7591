package fi.selbenix.common.utils

/**
 * Sends error reports to the app's crash reporting service. The context title and context are
 * extra details shown with the report.
 */
interface ErrorReporting {
    fun sendErrorReport(throwable: Throwable)

    fun sendErrorReport(throwable: Throwable, contextTitle: String?, context: Any?)

    fun sendErrorReport(message: String)

    fun sendErrorReport(message: String, contextTitle: String?, context: Any?)

    fun addBreadcrumb(message: String)
}
