/*
 * Tracks whether a WebView's page load failed and, once loading finishes with an error, hides the
 * WebView and shows a general error view or an offline error view, chosen by current connectivity.
 * onPageStarted clears the flags, either onReceivedError variant sets hasError, and onPageFinished
 * acts on it. errorView and offlineErrorView must be assigned before a load finishes for the swap
 * to happen. Link taps from both shouldOverrideUrlLoading variants go through
 * shouldOverrideUrlLoadingInternal, which opens article or search screens through
 * componentProvider.
 */
package fi.hs.android.common.ui

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.fenravo.android.extensions.connectivityManager

import fi.hs.android.common.isConnected
import fi.hs.android.common.parseHsUrl
import fi.hs.android.common.api.analytics.ArticleSource
import fi.hs.android.common.api.providers.ComponentProvider

private val logger = mu.KotlinLogging.logger {}

open class ErrorHandlingWebViewClient(private val componentProvider: ComponentProvider?,
                                      private val webView: WebView) : WebViewClient() {

    /**
     * Reset by every onPageStarted and set by onReceivedError, so it only describes the load in
     * progress or the one just finished.
     */
    var hasError: Boolean = false

    /**
     * True from onPageFinished until the next onPageStarted.
     */
    var hasFinished: Boolean = false

    /**
     * Shown on a failed load while connected; if null in that case, nothing is swapped and the
     * WebView stays visible.
     */
    var errorView: View? = null
    var offlineErrorView: View? = null

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        hasError = false
        hasFinished = false
        logger.debug("onPageStarted: $url")
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView, url: String) {
        logger.debug("onPageFinished, hasError: $hasError")

        hasFinished = true

        //  If there has been an error, replace the webview with an error view.
        if (hasError) {
            // Each branch needs its own view: connected with a null errorView, or offline with a
            // null offlineErrorView, leaves all visibilities unchanged.
            if (view.context?.connectivityManager?.isConnected == true) {
                errorView?.let { error ->
                    error.visibility = View.VISIBLE
                    offlineErrorView?.visibility = View.GONE
                    webView.visibility = View.GONE
                }
            } else if (offlineErrorView != null) {
                errorView?.visibility = View.GONE
                offlineErrorView?.visibility = View.VISIBLE
                webView.visibility = View.GONE
            }
        }

        super.onPageFinished(view, url)
    }

    /**
     * This variant has no request to inspect, so any error it reports marks the load as failed.
     */
    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        logger.debug("onReceivedError <deprecated> ${failingUrl}: $errorCode - $description")

        hasError = true

        super.onReceivedError(view, errorCode, description, failingUrl)
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        val url = request.url
        val errorCode = error.errorCode
        val description = error.description
        logger.debug("onReceivedError $url: $errorCode - $description")
        // Only main-frame failures count, so a failed subresource such as an image does not
        // replace the whole page.
        if (request.isForMainFrame) {
            hasError = true
        }
        super.onReceivedError(view, request, error)
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        val url = request.url
        val statusCode = errorResponse.statusCode
        logger.debug("onReceivedHttpError $url: $statusCode")
        super.onReceivedHttpError(view, request, errorResponse)
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return shouldOverrideUrlLoadingInternal(view.context, request.url.toString())
    }

    /**
     * A null context returns false, which lets the WebView load the URL itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        return view.context?.let {
            shouldOverrideUrlLoadingInternal(it, url)
        } ?: false
    }

    /**
     * True means the link was handled in the app. Without componentProvider or a URL, the WebView
     * loads it. Other http, mailto, whatsapp and non-URL links all decline with false.
     */
    fun shouldOverrideUrlLoadingInternal(context: Context, urlOpt: String?): Boolean =
            componentProvider?.let {
                // A null URL gives false through the elvis.
                urlOpt?.parseHsUrl(
                        articleUrl = { id -> launchArticle(context, id) },
                        searchUrl = { query -> launchSearchActivityWithQuery(context, query) },
                        http = { false },
                        mailto = { false },
                        whatsapp = { false },
                        nonUrl = { false }
                ) ?: false
            } ?: false

    /**
     * The intent is tagged with the ARTICLE_HTML_LINK source; false comes only from a null
     * componentProvider.
     */
    fun launchArticle(context: Context, id: String): Boolean =
            componentProvider?.let {
                context.startActivity(it.createArticleActivityIntent(context, id, ArticleSource.Builder.ARTICLE_HTML_LINK.build()))
                true
            } ?: false

    /**
     * Like launchArticle, this returns true once the activity start is requested, and false only
     * without a componentProvider.
     */
    fun launchSearchActivityWithQuery(context: Context, searchQuery: String): Boolean =
            componentProvider?.let {
                context.startActivity(it.createSearchActivityIntent(context, searchQuery))
                true
            } ?: false
}
