/*
 * A WebViewCache of article web views. The fragment entry point returns null when the fragment has
 * no context or the article has no external URL. Otherwise it calls the base get with the article
 * id and a lambda that yields the URL with cookie consent added. New views are the phone or tablet
 * variant and fill their parent.
 */
package fi.hs.android.article

import android.content.Context
import android.os.Build
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.fenravo.android.WebViewCache
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.common.deviceType

class TotalHtmlWebViewCache(
    private val urlUtils: UrlUtils
) : WebViewCache<WebView>() {

    fun get(fragment: Fragment, article: Article): WebView? =
        fragment.context?.let { context ->
            article.externalUrl?.let { url ->
                get(context, fragment, article.id) { urlUtils.addCookieConsent(url) }
            }
        }

    override fun createWebView(context: Context): WebView {
        // The two-lambda let picks one constructor by the context's device type.
        return context.deviceType.let(
            { TotalHtmlWebViewPhone(context) },
            { TotalHtmlWebViewTablet(context) }
        ).apply {
            layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )

            // This makes the view focusable from touch. From API 26 focusable is also set through
            // the FOCUSABLE constant.
            isFocusableInTouchMode = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                focusable = View.FOCUSABLE
            }
        }
    }

    override fun onDetach(webView: WebView) {
        super.onDetach(webView)
        (webView as TotalHtmlWebView).apply {
            // The cast expects every cached view to be a TotalHtmlWebView. Clearing both error
            // views means a detached view holds no reference to them.
            errorView = null
            offlineErrorView = null
        }
    }
}
