/*
 * Shows the comments web page and connects it to the app's login and token services. While
 * attached, every change in login state reloads the page. load() first writes an is_auth_session
 * cookie for the page's scheme and host when a user account id exists, then loads the URL held by
 * the parent activity. A JavaScript interface lets the page ask for login, registration or a JWT.
 * A custom web view client sends clicked links either to a new comments activity (same host, http
 * or https) or to an external ACTION_VIEW intent.
 */
package fi.hs.android.article.comments

import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ProgressBar
import com.fenravo.android.FenravoUtils
import com.fenravo.android.cookie.getCookieManager
import fi.hs.android.article.R
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.auth.SafeLoginManager
import fi.hs.android.common.api.auth.SafeManager
import fi.hs.android.common.api.auth.SafeViewType
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.ui.WebViewClientWithProgress
import fi.hs.android.common.webview.GenericWebViewFragment
import info.ljungqvist.yaol.Subscription
import info.ljungqvist.yaol.android.onChangeOnMain
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

/**
 * The hosting activity must implement GenericWebViewFragment.Parent, because load() casts it
 * without a check.
 */
class CommentsFragment : GenericWebViewFragment() {

    private val safeLoginManager by inject<SafeLoginManager>()
    private val safeManager by inject<SafeManager>()
    private val safe by inject<Safe>()
    private val settings by inject<Settings>()
    override val layout = R.layout.article_comments_fragment

    /**
     * Held from onAttach to onDetach, so login changes stop reloading the page once the fragment
     * is detached.
     */
    private var loginSubscription: Subscription? = null

    /**
     * Becomes true once a URL has been handed to the web view; loadUrl() retries only while it is
     * false.
     */
    var loadedOnce = false

    override fun onAttach(context: Context) {
        // Each login or logout runs load() again, which repeats the cookie step before reloading.
        loginSubscription = safe.isLoggedInObservable.onChangeOnMain { load() }
        super.onAttach(context)
    }

    override fun onDetach() {
        FenravoUtils.close(loginSubscription)
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = super.onCreateView(inflater, container, savedInstanceState)

        // CommentsWebInterface calls these on the page's behalf; login and registration are
        // skipped while the fragment has no context.
        val handler = object : CommentsWebInterface.Handler {
            override fun onLoginRequired() {
                context?.let { safeLoginManager.openLogin(it, SafeViewType.DirectLogin) }
            }

            override fun onRegister() {
                context?.let { safeLoginManager.openLogin(it, SafeViewType.Registration) }
            }

            override fun onJwtRequired(callback: (WebView, String) -> Unit) {
                // The page's callback runs only when a token exists; a null token leaves the
                // request unanswered.
                safeManager.token { token -> token?.let { callback(webView, it) } }
            }

            override fun onRefreshJwt(callback: (WebView, String) -> Unit) {
                safeManager.refreshToken { token -> token?.let { callback(webView, it) } }
            }
        }

        // Page scripts reach the handler under the global name AndroidWebInterface, so that name
        // must match what the page calls.
        webView.addJavascriptInterface(CommentsWebInterface(handler), "AndroidWebInterface")

        // customized webview client that opens URLs the user has clicked on in a new comments activity
        val client = object : WebViewClientWithProgress(
            get<ComponentProvider>(),
            webView,
            WebViewClientWithProgress.ProgressType.PROGRESS_BAR
        ) {

            // Stays false until the first onPageFinished, so the string-based override lets the
            // initial page and its redirects load in place.
            private var mLoaded = false

            // User initiated, non-redirect requests are opened in a new comments activity.
            @TargetApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {

                // Redirects and script-driven navigations stay in this web view; only
                // gesture-backed clicks are routed elsewhere.
                return if (request.isRedirect || !request.hasGesture())
                // Don't prevent non-user requested redirects.
                    false
                else {
                    handleUri(view.context, request.url)
                }

            }

            // Everything after the initial page load is opened in a new comments activity.
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                // This form cannot see gestures, so it uses mLoaded instead: nothing is
                // intercepted before the first page finishes.
                return mLoaded && handleUri(view.context, url?.let { Uri.parse(it) })
            }

            // Returns true, consuming the navigation, once an intent has been tried, even if no
            // app could open it; a null URI falls through to normal loading.
            private fun handleUri(context: Context, uri: Uri?): Boolean {
                if (uri == null) {
                    return false
                }

                val urlString = uri.toString() ?: return false
                val intent = if (isCommentsPageHost(uri)) {
                    CommentsActivity.createIntent(context, settings, urlString)
                } else {
                    // Other hosts do not get the comments web interface or the auth cookie.
                    Intent(Intent.ACTION_VIEW, uri)
                }
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // No application available to open the link.
                }
                return true
            }

            private fun isCommentsPageHost(uri: Uri): Boolean {
                val scheme = uri.scheme?.lowercase() ?: return false
                if (scheme != "https" && scheme != "http") {
                    return false
                }
                // Any activity that is not a Parent yields false here, so every link opens
                // externally.
                val pageUrl = (activity as? GenericWebViewFragment.Parent)?.webViewUrl ?: return false
                val pageHost = Uri.parse(pageUrl).host ?: return false
                return pageHost.equals(uri.host, ignoreCase = true)
            }

            // marks the initial page as loaded
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                mLoaded = true
            }
        }

        client.progressBar = root?.findViewById<ProgressBar>(R.id.progressBar)
        webView.webViewClient = client

        return root
    }

    /**
     * Does nothing without an activity or URL, which leaves loadedOnce false so a later loadUrl()
     * can retry.
     */
    public fun load() {
        activity?.let {
            val url = (it as GenericWebViewFragment.Parent).webViewUrl
            if (url != null) {
                // Before loading the url:
                // get current user and add the auth cookie for the page's host.
                safe.userProfile?.let {
                    // Without a profile or encoded account id the page still loads, just without a
                    // new cookie.
                    it.accountIdEncoded?.let {
                        // the cookie is set for the scheme and host of the url
                        val uri = Uri.parse(url)

                        val uriString = Uri.Builder().
                                scheme(uri.scheme). // "http" or "https"
                                authority(uri.host).
                                build().
                                toString()

                        val cm = getCookieManager()
                        cm.setCookie(
                            uriString,
                            "is_auth_session=" + it
                        )
                        // persist the cookie before we load the webview
                        cm.flush()
                    }
                }

                webView.loadUrl(url)
                // Set once the URL is handed over, whether or not the page itself loads
                // successfully.
                loadedOnce = true
            }
        }
    }

    /**
     * After the first successful load this hook does nothing, so later reloads come only from
     * login-state changes.
     */
    override fun loadUrl() {
        // If failed to load previously, re-try...
        if (!loadedOnce) {
            load()
        }
    }

}
