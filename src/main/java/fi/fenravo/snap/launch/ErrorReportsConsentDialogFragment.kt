/*
 * Builds a two-button native dialog that asks for error-report consent and records the answer in
 * Settings. Accept stores true. Decline and dismiss both store false, so closing the dialog counts
 * as a refusal.
 */
package fi.fenravo.snap.launch

import fi.hs.android.common.api.providers.DialogButton
import fi.hs.android.common.api.providers.NativeDialogConfiguration
import fi.hs.android.common.api.settings.Settings

/**
 * Accept is the default button. Each click and dismiss lambda captures the same settings object.
 */
internal fun createErrorReportsConsentDialogConfiguration(settings: Settings) =
        NativeDialogConfiguration(
                headerTextRes = R.string.errorReportsConsentTitle,
                descriptionTextRes = R.string.errorReportsConsentText,
                buttons = listOf(
                        DialogButton(
                                textRes = R.string.errorReportsConsentButtonAccept,
                                isDefault = true,
                                onClick = { finish(settings, true) }
                        ),
                        DialogButton(
                                textRes = R.string.errorReportsConsentButtonDecline,
                                isDefault = false,
                                onClick = { finish(settings, false) }
                        )
                ),
                onDismiss = { finish(settings, false) }
        )

fun finish(settings: Settings, isAccepting: Boolean) {
    // Save the user choice.
    settings.isErrorReportsSendingEnabled = isAccepting

    // User has been asked for error reports consent - let's store that info.
    settings.hasUserBeenAskedForErrorReportsConsent = true

    // Cleared on every outcome (accept, decline or dismiss), since all three paths call finish.
    settings.previousAppInstanceCrashed = false
}
