/*
 * Builds and shows a permission consent dialog with a message and accept and decline buttons,
 * calling onAllow or onCancel depending on the button chosen.
 */
@file:JvmName("WebChromeClientHelpersKt")

package fi.hs.android.common.webview

import android.content.Context

import androidx.annotation.StringRes

import fi.hs.android.common.R
import fi.hs.android.common.ui.dialog.alertDialogBuilder
import fi.hs.android.common.ui.dialog.setNegativeButtonSnap
import fi.hs.android.common.ui.dialog.setPositiveButtonSnap
import fi.hs.android.common.ui.dialog.snapShow

import mu.KLogger
import mu.KotlinLogging

fun showConsentDialog(
    activity: Context,
    @StringRes message: Int,
    onCancel: (Context) -> Unit,
    onAllow: (Context) -> Unit
) {
    activity.alertDialogBuilder {
        // Not cancelable, so back or an outside tap cannot dismiss it without a choice.
        setCancelable(false)
            .setMessage(message)
            .setPositiveButtonSnap(R.string.web_view_permission_concent_accept) { onAllow(this) }
            .setNegativeButtonSnap(R.string.web_view_permission_concent_decline) { onCancel(this) }
    }.snapShow()
}

/**
 * Logger named by KotlinLogging from its enclosing scope.
 */
val logger: KLogger = KotlinLogging.logger {}
