package fi.hs.android.front

import com.microsoft.appcenter.crashes.Crashes

/** The answers of the crash-report consent dialog, each with the confirmation it gives AppCenter Crashes. */
internal enum class AppCenterConsentDialogButtonConfig(private val confirmation: Int) {
    AppCenterConsentSendAlways(Crashes.ALWAYS_SEND),
    AppCenterConsentSend(Crashes.SEND),
    AppCenterConsentDontSend(Crashes.DONT_SEND),
    AppCenterConsentDismissed(Crashes.DONT_SEND);

    fun confirm() = Crashes.notifyUserConfirmation(confirmation)
}
