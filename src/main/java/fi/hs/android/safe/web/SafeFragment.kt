/*
 * Inflates a SafeWebView, attaches a SafeWebViewClient that loads the page chosen by viewType, and
 * calls every registered listener once the client reports completion. viewType must be set before
 * onCreateView runs, since loading starts there. setProgressBar only has an effect once the client
 * exists, so calls made before onCreateView do nothing. The listener list is read and changed
 * under synchronized(this).
 */
package fi.hs.android.safe.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.fenravo.android.extensions.argumentSerializable
import com.fenravo.android.runInUi
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.auth.SafeManager
import fi.hs.android.common.api.auth.SafeUrlProvider
import fi.hs.android.common.api.auth.SafeViewType
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.safe.R
import org.koin.android.ext.android.inject

class SafeFragment: Fragment() {
    val analytics by inject<Analytics>()
    val componentProvider by inject<ComponentProvider>()
    val safeManager by inject<SafeManager>()
    val safeUrlProvider by inject<SafeUrlProvider>()

    private val safeLayoutId = R.layout.safe_fragment

    var viewType by argumentSerializable<SafeViewType>()
    private var safeWebView: SafeWebView? = null
    private var webViewClient: SafeWebViewClient? = null

    /**
     * Replaced by a new list on each change rather than edited in place.
     */
    private var onCompletedListeners = listOf<() -> Unit>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(safeLayoutId, container, false).apply {
            val webView = findViewById<SafeWebView>(R.id.paywallPageSafeWebView)
            safeWebView = webView
            webView.setup(analytics)
            webView.setWebViewClient(createSafeWebViewClient(webView).also { webViewClient = it })
            // Loads right away, using whatever viewType holds at this moment.
            webViewClient?.loadWebView(viewType)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Completion is wrapped in runInUi, so onWebViewCompleted works with the web view through that
     * call.
     */
    internal fun createSafeWebViewClient(safeWebView: SafeWebView) = SafeWebViewClient(
        componentProvider,
        safeManager,
        safeUrlProvider,
        safeWebView,
        this,
        onCompletedListener = { runInUi { onWebViewCompleted() } }
    )

    fun setProgressBar(progressBar: ProgressBar?) {
        webViewClient?.progressBar = progressBar
    }

    /**
     * The same listener is returned; adding it twice means it runs twice.
     */
    fun addOnCompletedListener(listener: () -> Unit): () -> Unit {
        synchronized(this) {
            onCompletedListeners += listener
        }

        return listener
    }

    fun setArguments(viewType: SafeViewType) = apply {
        this.viewType = viewType
    }

    /**
     * Swapping in a plain WebViewClient detaches the SafeWebViewClient from the view, and clearing
     * the list means each registered listener runs at most once.
     */
    fun onWebViewCompleted() {
        synchronized(this) {
            safeWebView?.apply {
                stopLoading()
                setWebViewClient(WebViewClient())
                setWebChromeClient(null)
            }

            onCompletedListeners.forEach { it() }
            onCompletedListeners = listOf()
        }
    }
}
