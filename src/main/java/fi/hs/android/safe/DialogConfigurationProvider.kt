/*
 * Builds dialog configurations for login prompts, errors and a web-based paywall, and wires each
 * button or web message to SafeLoginManager so it opens login, registration or a direct URL. The
 * login-required and error configurations are built once in init. The library-login and paywall
 * configurations are built on each call so they can capture the caller's callbacks. Paywall
 * messages arrive as JSON and Moshi parses them into a PaywallEvent. Its action picks a helper
 * method, and the resulting dialog action is passed to the caller's callback.
 */
package fi.hs.android.safe

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import com.fenravo.android.extensions.logd
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import fi.hs.android.common.api.auth.SafeDialogs
import fi.hs.android.common.api.auth.SafeLoginManager
import fi.hs.android.common.api.auth.SafeUrlProvider
import fi.hs.android.common.api.auth.SafeViewType
import fi.hs.android.common.api.providers.DialogButton
import fi.hs.android.common.api.providers.NativeDialogConfiguration
import fi.hs.android.common.api.providers.WebViewDialogConfiguration
import fi.hs.android.common.network.PaywallEvent
import fi.hs.android.common.network.PaywallEventParameters
import mu.KotlinLogging

private val logger = KotlinLogging.logger {}

class DialogConfigurationProvider(
    private val moshi: Moshi,
    private val safeLoginManager: SafeLoginManager,
    private val safeUrlProvider: SafeUrlProvider
) {
    /**
     * Built once in init; it offers a create-account button that opens registration and a login
     * button marked as the default.
     */
    private val loginRequiredDialogConfiguration: NativeDialogConfiguration
    /**
     * A single-button error dialog whose OK button has an empty action.
     */
    val errorDialogConfiguration: NativeDialogConfiguration

    init {
        loginRequiredDialogConfiguration = NativeDialogConfiguration(
            headerTextRes = R.string.safe_dialog_login_required_dialog_title,
            descriptionTextRes = null,
            buttons = listOf(
                DialogButton(R.string.safe_dialog_login_required_dialog_create_account, false) {
                    // Opens registration with the context of the clicked view.
                    safeLoginManager.openLogin(it.context, SafeViewType.Registration)
                }, loginButton(true)
            ),
            onDismiss = { }
        )
        errorDialogConfiguration = NativeDialogConfiguration(
            headerTextRes = R.string.safe_dialog_error_dialog_title,
            descriptionTextRes = R.string.safe_dialog_error_dialog_description,
            buttons = listOf(DialogButton(R.string.safe_dialog_error_dialog_ok, true) { }),
            onDismiss = { }
        )
    }

    /**
     * returnToWebView only sets whether this is the default button; callback runs before openLogin
     * is called.
     */
    fun loginButton(returnToWebView: Boolean, callback: () -> Unit = {}) = DialogButton(
        textRes = R.string.safe_dialog_login_required_dialog_login,
        isDefault = returnToWebView
    ) {
        callback()
        safeLoginManager.openLogin(it.context, SafeViewType.DirectLogin)
    }

    /**
     * Every parsed message invokes callback and returns true. For example, a "safe:close" event
     * yields DISMISS, and so does an unknown action or a null result from a helper.
     */
    fun createIssuesPaywallConfiguration(
        paywallType: String,
        productTag: String?,
        callback: (SafeDialogs.Action) -> Unit,
        iapCallback: (String) -> Unit
    ) = WebViewDialogConfiguration(
        url = safeUrlProvider.getSafeUrl(SafeViewType.Paywall(paywallType, productTag)).logd(logger) { "Paywall url" },
        // Maps paywall web events to dialog actions; anything unhandled dismisses the dialog
        postMessage = { view, value ->
            val paywallEvent = moshi.adapter(PaywallEvent::class.java).fromJson(value)
            val helperResult = when (paywallEvent?.action) {
                "safe:login" -> loginAction(view, paywallEvent.parameters)
                "safe:order" -> orderAction(view, paywallEvent.parameters)
                "safe:close" -> SafeDialogs.Action.DISMISS
                "safe:iap-order" -> orderIapAction(iapCallback, paywallEvent.parameters)
                else -> null
            } ?: SafeDialogs.Action.DISMISS
            callback(helperResult)
            true
        }
    )

    /**
     * Returns null when there are no parameters, which the caller turns into DISMISS. Otherwise it
     * returns LOGIN whether or not a link is present, and it opens the link only when one is
     * given.
     */
    private fun loginAction(view: WebView, parameters: PaywallEventParameters?) = parameters?.let {
        parameters.link?.let { link ->
            safeLoginManager.openLogin(view.context, SafeViewType.DirectUrl(link))
        }
        SafeDialogs.Action.LOGIN
    }

    /**
     * With parameters present it always returns ORDER. If inApp is true the link opens through the
     * login manager, if false an external ACTION_VIEW intent starts, and if inApp is null nothing
     * happens.
     */
    private fun orderAction(view: WebView, parameters: PaywallEventParameters?) = parameters?.let {
        when (parameters.inApp) {
            true -> parameters.link?.let { link ->
                safeLoginManager.openLogin(view.context, SafeViewType.DirectUrl(link))
            }
            false -> {
                parameters.link?.let {
                    Uri.parse(it)?.let { uri ->
                        Intent(Intent.ACTION_VIEW, uri).apply {
                            // NEW_TASK is added because the intent starts from the WebView's
                            // context, which may not be an Activity.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                    }?.also { view.context.startActivity(it) }
                }
            }
            null -> {}
        }
        SafeDialogs.Action.ORDER
    }

    /**
     * Passes the product id to iapCallback when one is present. It returns ORDER_IAP whenever
     * parameters exist, and null otherwise so the caller falls back to DISMISS.
     */
    private fun orderIapAction(callback: (String) -> Unit, parameters: PaywallEventParameters?) =
        parameters?.let {
            parameters.product?.let { product ->
                callback(product)
            }
            SafeDialogs.Action.ORDER_IAP
        }

    /**
     * Creating an account, logging in and dismissing all invoke callback, and the buttons do so
     * before opening any login screen.
     */
    fun createLoginRequiredForLibraryDialogConfiguration(
        callback: () -> Unit
    ): NativeDialogConfiguration {
        return NativeDialogConfiguration(
            headerTextRes = R.string.safe_dialog_login_required_dialog_title,
            descriptionTextRes = null,
            buttons = listOf(
                DialogButton(R.string.safe_dialog_login_required_dialog_create_account, false) {
                    callback()
                    safeLoginManager.openLogin(it.context, SafeViewType.Registration)
                }, loginButton(true) { callback() }
            ),
            onDismiss = { callback() }
        )
    }
}
