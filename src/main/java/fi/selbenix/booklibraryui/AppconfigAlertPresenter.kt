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
        // The page name passed on is this object's fully qualified name; the alert is taken
        // straight from the given appconfig.
        AlertPresenter.presentAlert(
            context = context,
            gaPageName = "fi.selbenix.booklibraryui.AppconfigAlertPresenter",
            alert = appconfig.alert,
            onComplete = onComplete
        )
    }
}
