/*
 * Opens a configured URL inside a dialog. createWebViewDialog asks safeManager for a token, then
 * inside runInUi calls createDialog, which builds a WebView with JavaScript and DOM storage
 * enabled. Page messages pass through the AndroidWebInterface bridge to configuration.postMessage.
 * The page is then loaded and the dialog handed to dialogCallback.
 */
package fi.hs.android.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.webkit.WebView
import com.fenravo.android.runInUi
import fi.hs.android.common.api.auth.SafeManager
import fi.hs.android.common.api.providers.WebViewDialogConfiguration
import fi.hs.android.common.ui.dialog.alertDialogBuilder
import fi.hs.android.common.ui.dialog.snapDismiss
import fi.hs.android.dialogs.actions.DialogWebInterface
import mu.KotlinLogging

private val logger = KotlinLogging.logger {}

fun createWebViewDialog(
    safeManager: SafeManager,
    context: Context,
    configuration: WebViewDialogConfiguration,
    dialogCallback: (Dialog) -> Unit
) {
    val url = configuration.url.value
    // The token arrives in a callback, so building the dialog waits until it is available.
    safeManager.token {token ->
        runInUi {
            // The SNDP-Authorization header is sent only when a token exists; with a null token
            // the page loads with no extra headers.
            createDialog(configuration, context, dialogCallback) { it.loadUrl(url, if (token != null) mapOf("SNDP-Authorization" to token) else emptyMap()) }
        }
    }
}

@SuppressLint("JavascriptInterface")
internal fun createDialog(
    configuration: WebViewDialogConfiguration,
    context: Context,
    dialogCallback: (Dialog) -> Unit,
    loadUrl: (WebView) -> Unit,
) {
    val dialog = context.alertDialogBuilder()
    val webView = WebView(context)
    webView.settings.javaScriptEnabled = true
    webView.settings.domStorageEnabled = true
    webView.addJavascriptInterface(DialogWebInterface(object : DialogWebInterface.Listener {
        override fun onAction(rawMessage: String) {
            // The dialog closes only when postMessage returns true; otherwise it stays open.
            if (configuration.postMessage(webView, rawMessage)) {
                dialog.snapDismiss()
            }
        }
    }), "AndroidWebInterface")
    dialog.setView(webView)

    loadUrl(webView)
    // createDialog does not show the dialog, so dialogCallback must display it.
    dialogCallback(dialog)
}
