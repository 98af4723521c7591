package fi.selbenix.booklibraryui

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager

import fi.selbenix.common.appconfig.Appconfig

@SuppressLint("StaticFieldLeak")
object AppconfigAlertPresenter {

    @Throws(PackageManager.NameNotFoundException::class)
    fun presentAlert(
        context: Context,
        appconfig: Appconfig,
        onComplete: (() -> Unit)? = null
    ) {
        // The alert is remembered in preferences named after this object; the alert is taken
        // straight from the given appconfig.
        AlertPresenter.presentAlert(
            context = context,
            preferencesName = "fi.selbenix.booklibraryui.AppconfigAlertPresenter",
            alertDescription = appconfig.alert,
            onComplete = onComplete
        )
    }
}
