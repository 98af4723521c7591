/*
 * Flips the error report sending flag in settings on every click; the clicked view is not used.
 */
package fi.hs.android.settings

import android.view.View

import fi.hs.android.common.api.settings.Settings

class ErrorReportsToggleClick(
    private val settings: Settings,
) : (View) -> Unit {
    override fun invoke(item: View) {
        settings.isErrorReportsSendingEnabled = !settings.isErrorReportsSendingEnabled
    }
}
