/*
 * Configures a WebView for article HTML and wires up its callbacks. initWebView sets the web
 * settings and registers a JavaScript bridge named AndroidWebInterface, whose podcast callback
 * starts audio playback. It installs an ErrorHandlingWebViewClient and, when snapActivity
 * resolves, a TotalHtmlWebChromeClient. It returns that client to the caller.
 */
@file:JvmName("TotalHtmlWebViewKt")

package fi.hs.android.article

import android.webkit.WebView
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.network.getUserAgent
import fi.hs.android.common.ui.ErrorHandlingWebViewClient
import fi.hs.android.common.ui.snapActivity
import mu.KotlinLogging


fun initWebView(
    webView: WebView,
    componentProvider: ComponentProvider
): ErrorHandlingWebViewClient {
    webView.apply {
        settings.apply {
            javaScriptEnabled = true
            setSupportZoom(false)
            databaseEnabled = true
            // File access is allowed, but pages loaded from file URLs may not read other files or
            // other origins.
            allowFileAccess = true
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            domStorageEnabled = true
            setGeolocationEnabled(true)
            javaScriptCanOpenWindowsAutomatically = true
            // Media may start playing without a user tap.
            mediaPlaybackRequiresUserGesture = false
            loadWithOverviewMode = true
            setUserAgentString(webView.getUserAgent())
        }

        addJavascriptInterface(
            WebInterface(object : WebInterface.Listener {
                override fun onPodcast(title: String?, subtitle: String?, url: String?) {
                    // A null URL makes the callback do nothing. A null title or subtitle is passed
                    // on as an empty string.
                    url?.let {
                        var intent =
                            componentProvider.createAudioPodcastPlayIntent(
                                webView.context,
                                url,
                                title ?: "",
                                subtitle ?: ""
                            )
                        // The playback service starts first, then the player screen opens. The
                        // intent variable is reused for the second intent.
                        webView.context.startService(intent)
                        intent = componentProvider.createAudioPlayerActivityIntent(webView.context)
                        webView.context.startActivity(intent)
                    }
                }

                // Scroll consumption notices from the page are ignored here.
                override fun onIsConsumingBothScrollEvents() {}
                override fun onIsNotConsumingScrollEvents() {}
            }),
            "AndroidWebInterface"
        )

        val client = ErrorHandlingWebViewClient(componentProvider, webView)
        webViewClient = client
        // Without a SnapActivity no chrome client is set, so console logging and the permission
        // helpers are absent.
        webView.snapActivity?.let {
            webChromeClient = TotalHtmlWebChromeClient(it)
        }

        return client
    }
}
