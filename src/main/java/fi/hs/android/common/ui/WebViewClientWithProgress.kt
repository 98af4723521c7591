/*
 * Shows an optional progress bar while a page loads and sends article and search links to app
 * activities instead of loading them in the WebView. onPageStarted calls showProgress and
 * onPageFinished calls hideProgress, and with PROGRESS_NONE both do nothing. Both
 * shouldOverrideUrlLoading overloads pass the URL to shouldOverrideUrlLoadingInternal, which
 * parses it with parseHsUrl and starts an activity from a componentProvider intent.
 */
package fi.hs.android.common.ui

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.fenravo.android.pass
import fi.hs.android.common.parseHsUrl
import fi.hs.android.common.api.analytics.ArticleSource
import fi.hs.android.common.api.providers.ComponentProvider

private val logger = mu.KotlinLogging.logger {}

open class WebViewClientWithProgress(private val componentProvider: ComponentProvider, private val webView: WebView, private val progressType: ProgressType) : WebViewClient() {

    enum class ProgressType {
        PROGRESS_NONE, PROGRESS_BAR
    }

    /**
     * Assigned by the owner after construction; while it is null, showing and hiding do nothing
     * even with PROGRESS_BAR.
     */
    var progressBar: ProgressBar? = null

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        logger.debug { "onPageStarted $url" }
        showProgress()
    }

    override fun onPageFinished(view: WebView, url: String) {
        logger.debug { "onPageFinished $url" }
        hideProgress()
    }

    /**
     * Used from API 24 on, while older platforms call the String overload below; both give the
     * same answer for the same URL.
     */
    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val context = view.context
        return shouldOverrideUrlLoadingInternal(context, request.url.toString())
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        // Without a context no activity can be started, so false lets the WebView load the URL
        // itself.
        val context = view.context ?: return false
        return shouldOverrideUrlLoadingInternal(context, url)
    }

    /**
     * Returns true only when the URL parses as an article or search link and an activity was
     * started. Other http, mailto, whatsapp and non-URL links and null URLs return false, so the
     * WebView loads them itself.
     */
    fun shouldOverrideUrlLoadingInternal(context: Context, urlOpt: String?): Boolean {
        return urlOpt?.parseHsUrl(
            articleUrl = { articleId -> launchArticle(context, articleId) },
            searchUrl = { searchQuery -> launchSearchActivityWithQuery(context, searchQuery) },
            http = { false },
            mailto = { false },
            whatsapp = { false },
            nonUrl = { false }
        ) ?: false
    }

    fun launchArticle(context: Context, id: String): Boolean {
        // The intent carries ARTICLE_HTML_LINK as the article source.
        val intent = componentProvider.createArticleActivityIntent(context, id, ArticleSource.Builder.ARTICLE_HTML_LINK.build())
        context.startActivity(intent)
        // True tells the WebView not to load the URL itself.
        return true
    }

    fun launchSearchActivityWithQuery(context: Context, searchQuery: String): Boolean {
        val intent = componentProvider.createSearchActivityIntent(context, searchQuery)
        context.startActivity(intent)
        return true
    }

    fun showProgress() {
        when (progressType) {
            ProgressType.PROGRESS_BAR -> progressBar?.visibility = View.VISIBLE
            ProgressType.PROGRESS_NONE -> pass
        }
    }

    fun hideProgress() {
        when (progressType) {
            // INVISIBLE keeps the bar's layout space, so page content does not move when loading
            // ends.
            ProgressType.PROGRESS_BAR -> progressBar?.visibility = View.INVISIBLE
            ProgressType.PROGRESS_NONE -> pass
        }
    }

}
