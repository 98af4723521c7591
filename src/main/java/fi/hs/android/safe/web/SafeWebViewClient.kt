/*
 * Runs the login web view: it records which login channel the visited URLs point to, reacts to
 * main-frame load errors, and once a page URL matches the configured login-success path it reads
 * the token from the query and passes it to safeManager.login. The callbacks share state: hasError
 * is cleared on each page start, tokenCaptured blocks a second login, and viewType keeps the last
 * loadWebView argument so a retry reloads the same view. Loading starts only when loadWebView is
 * called.
 */
package fi.hs.android.safe.web

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.fenravo.android.FenravoApplication
import com.fenravo.android.cookie.getCookieManager
import com.fenravo.android.cookie.setAcceptThirdPartyCookies
import com.fenravo.android.extensions.getActivity
import com.fenravo.android.extensions.isAttachedToActivityAndViewIsCreated
import com.fenravo.android.extensions.logd

import fi.hs.android.common.api.auth.LoginChannel
import fi.hs.android.common.api.auth.SafeManager
import fi.hs.android.common.api.auth.SafeUrlProvider
import fi.hs.android.common.api.auth.SafeViewType
import fi.hs.android.common.api.config.getEndpoints
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.ui.WebViewClientWithProgress
import fi.hs.android.common.ui.dialog.alertDialogBuilder
import fi.hs.android.common.ui.dialog.setNegativeButtonSnap
import fi.hs.android.common.ui.dialog.setPositiveButtonSnap
import fi.hs.android.common.ui.dialog.snapShow
import fi.hs.android.safe.R

import mu.KotlinLogging

private val logger = KotlinLogging.logger {}

/**
 * With a null safeFragment, errors only hide the view, and onPageFinished does its work only when
 * fromPaywallIndicatorViewHolder is true.
 */
internal open class SafeWebViewClient(
    componentProvider: ComponentProvider,
    private val safeManager: SafeManager,
    private val safeUrlProvider: SafeUrlProvider,
    private val safeWebView: SafeWebView,
    private val safeFragment: SafeFragment? = null,
    private val fromPaywallIndicatorViewHolder: Boolean = false,
    private val onCompletedListener: () -> Unit
) : WebViewClientWithProgress(
    componentProvider,
    safeWebView,
    WebViewClientWithProgress.ProgressType.PROGRESS_BAR
) {

    /**
     * Keeps the last matched channel, because later URLs that match no pattern leave it unchanged.
     */
    private var loginChannel: LoginChannel = LoginChannel.UNKNOWN
    /**
     * Makes sure each load reports only its first error.
     */
    private var hasError = false
    /**
     * Set once a token is found and never cleared, so login runs at most once per client.
     */
    private var tokenCaptured = false
    private var viewType: SafeViewType = SafeViewType.DirectLogin

    init {
        getCookieManager().setAcceptThirdPartyCookies(safeWebView)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        // Cleared before anything else so that an error in the new load can be reported again.
        hasError = false
        super.onPageStarted(view, url, favicon)
        // Order matters because both external paths also contain "/kirjaudu". For example,
        // ".../google/kirjaudu-ulkoinen" must yield GOOGLE, not SINGLE_SIGN_ON.
        when {
            url.contains("/facebook/kirjaudu-ulkoinen") -> LoginChannel.FACEBOOK
            url.contains("/google/kirjaudu-ulkoinen") -> LoginChannel.GOOGLE
            url.contains("/kirjaudu") -> LoginChannel.SINGLE_SIGN_ON
            else -> null
        }?.also { channel ->
            loginChannel = channel
            channel.logd(logger) { "onPageStarted: login via $it" }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        logger.debug { "onReceivedError : ${request.method} ${request.url} ${error.description} ${error.errorCode}" }
        // Only main-frame failures count, and unsupported-scheme errors for chrome-extension URLs
        // are ignored.
        if (request.isForMainFrame && !(error.errorCode == ERROR_UNSUPPORTED_SCHEME && request.url.scheme == "chrome-extension")) {
            onReceivedError(error.errorCode)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        logger.debug { "onReceivedError : $failingUrl $description $errorCode" }
        // This older callback carries no frame information, so every error except the
        // chrome-extension scheme case is passed on.
        if (!(errorCode == ERROR_UNSUPPORTED_SCHEME && failingUrl.startsWith("chrome-extension://"))) {
            onReceivedError(errorCode)
        }
    }

    fun onReceivedError(errorCode: Int) {
        if (!hasError) {
            hasError = true
            safeWebView.visibility = View.GONE
            // Does nothing more unless the fragment is attached and its view is created. The web
            // view then stays hidden and no dialog appears.
            safeFragment
                ?.takeIf { it.isAttachedToActivityAndViewIsCreated() }
                ?.activity
                ?.let { activity ->
                    if (errorCode == ERROR_CONNECT) {
                        // Connection failures close the screen instead of offering a retry
                        activity.finish()
                    } else {
                        activity.alertDialogBuilder {
                            // Retry reloads with the viewType from the last loadWebView call.
                            setPositiveButtonSnap(R.string.safe_error_positive) { _ ->
                                loadWebView(viewType)
                            }
                                .setNegativeButtonSnap(R.string.safe_error_negative) { _ -> activity.finish() }
                                .setTitle(R.string.safe_error_title)
                                .setMessage("${activity.getString(R.string.generic_contentLoadError_description)} ${activity.getString(R.string.generic_checkNetwork_description)}")
                        }.snapShow()
                    }
                }
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        val endpoints = view.context.getEndpoints().safe

        // Don't process onPageFinished if user has finished Safe
        if (safeFragment?.activity == null && !fromPaywallIndicatorViewHolder) {
            return
        }

        when {
            // data:text/html pages hide the view. Any other page is shown only if this load had no
            // error.
            url.contains("data:text/html") -> safeWebView.isGone = true
            !hasError -> safeWebView.isVisible = true
        }
        // When a matching URL has the token parameter, login runs with the tracked channel and the
        // listener fires from login's callback. Without the token, the listener fires at once.
        if (!tokenCaptured && url.contains(endpoints.responseMatchers.loginSuccessPathSegment)) {
            val token = Uri.parse(url).getQueryParameter(endpoints.responseMatchers.tokenQueryParameter)
            // The login call still runs with a null purchase token if the application is not a
            // FenravoApplication.
            if (token != null) {
                (view.getActivity()?.application as? FenravoApplication)
                    ?.inAppPurchaseManager
                    ?.currentlyActivePurchaseToken.also { currentlyActivePurchaseToken ->
                        safeManager.login(token, loginChannel, currentlyActivePurchaseToken) {
                            onCompletedListener()
                        }
                    }
                tokenCaptured = true
            }
            // A missing token leaves tokenCaptured false, so a later matching URL can still log
            // in.
            if (token == null)
                onCompletedListener()
        }
    }

    /**
     * Stores viewType before posting so the error dialog's retry uses the same view.
     */
    fun loadWebView(viewType: SafeViewType) {
        this.viewType = viewType
        val safeUrl = safeUrlProvider.getSafeUrl(viewType)
        safeWebView.doPost(safeManager, safeUrl)
    }
}
