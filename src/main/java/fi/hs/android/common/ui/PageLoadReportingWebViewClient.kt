/*
 * Adds one hook to the progress-reporting client: on each page start it passes the page's URL to
 * the callback given at construction.
 */
package fi.hs.android.common.ui

import android.graphics.Bitmap
import android.webkit.WebView
import fi.hs.android.common.api.providers.ComponentProvider

/** Also tells [onPageLoadStarted] the address of each page that starts loading. */
open class PageLoadReportingWebViewClient(
    componentProvider: ComponentProvider,
    webView: WebView,
    progressType: ProgressType,
    private val onPageLoadStarted: (url: String) -> Unit
) : WebViewClientWithProgress(componentProvider, webView, progressType) {

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // This runs after the parent's handling, so progress reporting has already begun when the
        // callback sees the URL.
        onPageLoadStarted(url)
    }
}
