package fi.selbenix.common.utils

import fi.selbenix.common.Log

object RichieErrorReporting : ErrorReporting {
    /**
     * This stays null until configure is called. Reports made before that are only logged as
     * warnings and then lost.
     */
    private var errorReporter: ErrorReporting? = null

    /**
     * Sets an error reporter for the app. Only the first reporter set will be used for error
     * reporting. The following ones will be ignored with a warning.
     */
    fun configure(errorReporter: ErrorReporting) {
        // The first reporter wins, and later calls never replace it.
        if (this.errorReporter == null) {
            this.errorReporter = errorReporter
        } else {
            Log.warn { "Error reporter has been set." }
        }
    }

    override fun sendErrorReport(throwable: Throwable) {
        sendErrorReport(throwable, null, null)
    }

    override fun sendErrorReport(throwable: Throwable, contextTitle: String?, context: Any?) {
        // sendErrorReport returns Unit, so the warning runs only when no reporter is set.
        errorReporter?.sendErrorReport(throwable, contextTitle, context) ?: Log.warn { "Error reporter not set." }
    }

    override fun sendErrorReport(message: String) {
        sendErrorReport(message, null, null)
    }

    override fun sendErrorReport(message: String, contextTitle: String?, context: Any?) {
        errorReporter?.sendErrorReport(message, contextTitle, context) ?: Log.warn { "Error reporter not set." }
    }

    override fun addBreadcrumb(message: String) {
        errorReporter?.addBreadcrumb(message) ?: Log.warn { "Error reporter not set." }
    }
}
