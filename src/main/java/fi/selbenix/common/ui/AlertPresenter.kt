/*
 * Shows a list of configured alerts one at a time as dialogs. For each alert it decides from the
 * nag type, maximum app version and modification time whether to show it, and stores in shared
 * preferences when it was last shown. presentAlerts presents the first alert with a callback that
 * recurses on the rest, so the next alert appears only after the current one is dismissed or
 * skipped. Dismissing an ALWAYS_QUIT alert ends the process instead of continuing the chain.
 */
package fi.selbenix.common.ui

import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import fi.selbenix.common.CommonIntentLauncher
import fi.selbenix.common.appconfig.AlertDescription
import fi.selbenix.common.utils.AndroidVersionUtils
import java.util.Date
import kotlin.system.exitProcess

object AlertPresenter {

    /**
     * An empty list returns at once; named private preferences are used when a name is given,
     * otherwise the legacy preferences.
     */
    fun presentAlerts(context: Context, alerts: List<AlertDescription>, preferencesName: String? = null) {
        val alert = alerts.firstOrNull() ?: return
        presentAlert(
            context,
            preferencesName?.let { context.getSharedPreferences(it, Context.MODE_PRIVATE) }
                ?: AndroidVersionUtils.legacyPreferences(context),
            alert
        ) { presentAlerts(context, alerts.drop(1), preferencesName) }
    }

    private fun showAlert(context: Context, alertDescription: AlertDescription, onComplete: () -> Unit) {
        val dialogBuilder = AlertDialog.Builder(context)

        dialogBuilder.setTitle(alertDescription.title)

        // Tapping a button opens its action URL if it has one, then either quits or moves on to
        // the next alert.
        dialogBuilder.setItems(alertDescription.buttons.map { button -> button.title }.toTypedArray()) { _, which ->
            alertDescription.buttons[which].actionUrl?.toString()?.let { CommonIntentLauncher.openUrl(it, context) }
            if (alertDescription.nagType == AlertDescription.NagType.ALWAYS_QUIT) {
                exitProcess(0)
            } else {
                onComplete.invoke()
            }
        }
        dialogBuilder.setOnCancelListener {
            if (alertDescription.nagType == AlertDescription.NagType.ALWAYS_QUIT) {
                exitProcess(0)
            } else {
                onComplete.invoke()
            }
        }

        val dialog = dialogBuilder.create()
        dialog.show()
    }

    private fun presentAlert(
        context: Context,
        preferences: SharedPreferences,
        alert: AlertDescription,
        onComplete: () -> Unit
    ) {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val buildNumber = packageInfo.versionCode

        val maxVersion = alert.maxVersion
        val identifier = "lastshown ${alert.identifier}"

        val lastTime: Long = preferences.getLong(identifier, 0)
        val currentTime = Date().time
        // ALWAYS alerts reappear only after more than 300,000 ms (five minutes) since last shown;
        // a never-shown alert has lastTime 0, so it passes.
        val alwaysShowOK = alert.nagType == AlertDescription.NagType.ALWAYS && (currentTime - lastTime) > 5 * 60 * 1000
        val singleShowOK = alert.nagType == AlertDescription.NagType.ONCE && lastTime == 0L
        val alwaysQuit = alert.nagType == AlertDescription.NagType.ALWAYS_QUIT

        // With no modified date the time is 0, which is never later than the default lastTime of 0
        // or a stored show time, so modifiedOK stays false.
        val modifiedTime = alert.modified ?: Date(0)

        // Nag if alert has changed since
        val modifiedOK = modifiedTime.time > lastTime

        // This check comes before every nag rule: with maxVersion "120" and versionCode 121 the
        // alert is skipped whatever its nag type.
        if (maxVersion != null && buildNumber > maxVersion.toInt()) {
            onComplete()
        } else if (alwaysShowOK || singleShowOK || alwaysQuit || modifiedOK) {
            showAlert(context, alert, onComplete)
            // The show time is stored when the dialog opens, not when it is dismissed.
            preferences.edit().putLong(identifier, currentTime).apply()
        } else {
            onComplete()
        }
    }
}
