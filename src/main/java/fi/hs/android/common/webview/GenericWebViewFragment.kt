/*
 * Inflates a layout holding a WebView and a progress bar and sets up the WebView with JavaScript,
 * DOM storage and a page-load client. It then loads the URL that the host activity provides
 * through Parent. onCreateView must run before onActivityCreated, because loadUrl, load and
 * smoothScrollToTop all use webView.
 */
package fi.hs.android.common.webview

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar

import com.fenravo.android.extensions.runInUiIfAttached

import fi.hs.android.common.R
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.fragments.Loadable
import fi.hs.android.common.fragments.SnapFragment
import fi.hs.android.common.ui.PageLoadReportingWebViewClient
import fi.hs.android.common.ui.WebViewClientWithProgress

import org.koin.android.ext.android.get

open class GenericWebViewFragment : SnapFragment(), Loadable {

    open val layout: Int = R.layout.activity_front_webview

    /**
     * Set in onCreateView; using it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var webView: WebView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(layout, container, false)

        webView = view.findViewById(R.id.genericWebview)
        webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webChromeClient = WebChromeClient()

            // Page-load starts reach the host only if it implements Parent, and are dropped
            // otherwise.
            val pageLoaderClient =
                PageLoadReportingWebViewClient(get<ComponentProvider>(), webView, WebViewClientWithProgress.ProgressType.PROGRESS_BAR) { url: String ->
                    activity?.let { (it as? Parent)?.onPageLoadStarted(url) }
                }
            pageLoaderClient.progressBar = view.findViewById<ProgressBar>(R.id.progressBar)

            // Returns true only for a back key-down while the page has history, which goes back
            // one page and consumes the key. Otherwise the key passes through so the activity
            // handles back.
            setOnKeyListener { v, keyCode, event ->
                val wv = v as WebView
                (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && wv.canGoBack())
                    .also {
                        if (it) {
                            wv.goBack()
                        }
                    }
            }

            webViewClient = pageLoaderClient
        }
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Loads here because onCreateView has already assigned webView.
        loadUrl()
    }

    open fun loadUrl() {
        activity?.let { a ->
            val url = (a as Parent).webViewUrl
            // A null URL leaves the WebView empty.
            url?.let { webView.loadUrl(url) }
        }
    }

    /**
     * Hosts supply the URL. onPageLoadStarted defaults to doing nothing.
     */
    interface Parent {
        val webViewUrl: String?

        fun onPageLoadStarted(url: String) {}
    }

    override fun load(force: Boolean) {
        // Runs only while attached: it scrolls to the top and reloads the current page.
        runInUiIfAttached {
            smoothScrollToTop()
            webView.reload()
        }
    }

    override fun smoothScrollToTop() {
        webView.scrollTo(0, 0)
    }
}
