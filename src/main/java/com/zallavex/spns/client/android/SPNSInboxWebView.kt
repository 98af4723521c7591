package com.zallavex.spns.client.android

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import java.io.File

/**
 * SPNS Inbox Web View. SPNS-SDK displays HTML message content in this view.
 */
class SPNSInboxWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr)
{
    /**
     * When null, every link loads inside this view as usual; when set, the listener decides first
     * for each navigation.
     */
    var spnsInboxWebViewActionListener: SPNSInboxWebViewActionListener? = null

    init
    {
        val settings = this.settings
        settings.allowFileAccess = true
        settings.domStorageEnabled = true

        this.webViewClient = object : WebViewClient()
        {
            override fun shouldOverrideUrlLoading(
                view: WebView, url: String
            ): Boolean
            {
                // Returning true cancels the WebView's own load; a null listener counts as false,
                // so the view handles the link itself.
                val handleUrlYourself =
                    spnsInboxWebViewActionListener?.handleUrl(view, url) ?: false

                if (handleUrlYourself)
                {
                    return true
                }

                return super.shouldOverrideUrlLoading(view, url)
            }

            // Both overloads route through the same listener, so links behave the same whichever
            // one the platform calls.
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldOverrideUrlLoading(
                view: WebView, request: WebResourceRequest
            ): Boolean
            {
                val handleUrlYourself = spnsInboxWebViewActionListener?.handleUrl(
                    view, request.url.toString()
                ) ?: false

                if (handleUrlYourself)
                {
                    return true
                }

                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        this.webChromeClient = WebChromeClient()
    }

    /**
     * Prefers the unpacked bundle at filesDir/<requestId>/index.html and falls back to
     * extractedUrl. When neither exists, nothing is loaded and the current page stays.
     */
    fun load(inboxItem: SPNSInboxItem)
    {
        if (this.isZipAvailable(inboxItem))
        {
            val indexHtml = this.context.filesDir.toString() +
                    File.separator +
                    "${inboxItem.requestId}" +
                    File.separator +
                    "index.html"

            this.loadUrl("file://$indexHtml")
        }
        else
        {
            if (inboxItem.extractedUrl != null)
            {
                this.loadUrl("${inboxItem.extractedUrl}")
            }
        }
    }

    /**
     * Only checks that an entry named after requestId exists directly in filesDir, not that it
     * holds an index.html.
     */
    fun isZipAvailable(inboxItem: SPNSInboxItem): Boolean
    {
        val files = this.context.fileList()
        return files.contains("${inboxItem.requestId}")
    }

    interface SPNSInboxWebViewActionListener
    {
        /**
         * Handle links in HTML content loaded to a web view object
         * @param webView
         * The web view that loaded HTML content
         * @param url
         * The URL so 'href' attribute of a or other link tags.
         * @return
         * Return true if this method handled this url. False otherwise
         */
        fun handleUrl(webView: WebView, url: String?): Boolean
    }
}
