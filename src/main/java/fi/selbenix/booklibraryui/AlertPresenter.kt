/*
 * Decides whether to show an alert description and shows it as a list dialog. presentAlert reads
 * when the alert was last shown from the named shared preferences, filters by app version and nag
 * type, then calls showAlert and records the current time. onComplete runs when the alert is
 * skipped, or when the user picks a button or cancels, except for ALWAYS_QUIT alerts, which end
 * the process instead.
 */
package fi.selbenix.booklibraryui

import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager

import fi.selbenix.common.CommonIntentLauncher
import fi.selbenix.common.Log
import fi.selbenix.common.appconfig.AlertDescription

import java.util.Date

import kotlin.system.exitProcess

object AlertPresenter {
    @Throws(PackageManager.NameNotFoundException::class)
    fun presentAlert(context: Context, preferencesName: String, alertDescription: AlertDescription?, onComplete: (() -> Unit)? = null) {
        val sp = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)

        if (alertDescription == null) {
            Log.debug { "No alert to present." }
            onComplete?.invoke()
            return
        }

        val currentAppVersionCode = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        val maxVersion = alertDescription.maxVersion
        val shownKey = "lastshown ${alertDescription.identifier}"
        val lastShown = sp.getLong(shownKey, 0L)
        val now = Date().time
        // ALWAYS repeats only after more than five minutes (300000 ms); with no saved time
        // lastShown is 0, so the first check passes.
        val alwaysNag = alertDescription.nagType == AlertDescription.NagType.ALWAYS && (now - lastShown) > 5 * 60 * 1000
        val nagOnce = alertDescription.nagType == AlertDescription.NagType.ONCE && lastShown == 0L
        val alwaysQuitNag = alertDescription.nagType == AlertDescription.NagType.ALWAYS_QUIT

        // && binds tighter than ||: the alert is skipped when the app is newer than maxVersion, or
        // when no nag rule applies; for example, versionCode 12 with maxVersion 10 skips it.
        if (maxVersion != null && currentAppVersionCode > maxVersion || !(alwaysNag || nagOnce || alwaysQuitNag)) {
            onComplete?.invoke()
            return
        }

        // The timestamp is saved right after the dialog is shown, not when it is dismissed.
        showAlert(context, alertDescription, onComplete)

        // Save current time for nagging
        sp.edit().putLong(shownKey, now).apply()
    }

    private fun showAlert(context: Context, alertDescription: AlertDescription, onComplete: (() -> Unit)?) {
        val alertDialogBuilder = AlertDialog.Builder(context)
                .setTitle(alertDescription.title)
        alertDialogBuilder.setItems(alertDescription.buttons.map { it.title }.toTypedArray<CharSequence>()) { _, which ->
            val actionUrl = alertDescription.buttons[which].actionUrl
            if (actionUrl != null) {
                CommonIntentLauncher.openUrl(actionUrl.toString(), context)
            }
            // ALWAYS_QUIT exits the process after any button, so onComplete never runs for it.
            if (alertDescription.nagType == AlertDescription.NagType.ALWAYS_QUIT) {
                exitProcess(0)
            } else {
                onComplete?.invoke()
            }
        }
                .setOnCancelListener {
                    if (alertDescription.nagType == AlertDescription.NagType.ALWAYS_QUIT) {
                        exitProcess(0)
                    } else {
                        onComplete?.invoke()
                    }
                }
        alertDialogBuilder.create().show()
    }
}
