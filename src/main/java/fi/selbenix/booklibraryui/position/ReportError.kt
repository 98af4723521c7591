/*
 * Position sync command that carries a Throwable to be reported.
 */
package fi.selbenix.booklibraryui.position

data class ReportError(val error: Throwable): PositionSyncCommand()
