package fi.hs.android.common.ui

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import fi.hs.android.common.api.providers.ComponentProvider

/**
 * A web view for content embedded in articles and teasers (iframes): scripts on, as tall as its
 * aspect ratio (height divided by width) asks when one is set, an error view in its place when
 * the page fails, and file choosing handed to the app.
 */
@SuppressLint("SetJavaScriptEnabled")
open class EmbedWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SnapWebView(context, attrs, defStyleAttr) {

    interface FileChooserListener {
        fun onShowFileChooser(
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: WebChromeClient.FileChooserParams
        )
    }

    /** Opens links to articles and searches in the app; shows the error view of a failed page. */
    open class EmbedWebViewClient(webView: WebView, componentProvider: ComponentProvider) :
        ErrorHandlingWebViewClient(componentProvider, webView)

    private var aspectRatio: Double? = null

    private var errorHandlingClient: ErrorHandlingWebViewClient? = null

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }

    fun setAspectRatio(ratio: Double?) {
        aspectRatio = ratio
        requestLayout()
    }

    override fun setWebViewClient(client: WebViewClient) {
        super.setWebViewClient(client)
        errorHandlingClient = client as? ErrorHandlingWebViewClient
    }

    /** Shown instead of this view when a page fails to load (EmbedWebViewClient). */
    fun setErrorView(errorView: View?) {
        errorHandlingClient?.errorView = errorView
    }

    fun setFileChooserListener(listener: FileChooserListener?) {
        webChromeClient = listener?.let {
            object : WebChromeClient() {
                override fun onShowFileChooser(
                    webView: WebView,
                    filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: FileChooserParams
                ): Boolean {
                    it.onShowFileChooser(filePathCallback, fileChooserParams)
                    return true
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val ratio = aspectRatio
        val width = MeasureSpec.getSize(widthMeasureSpec)
        if (ratio == null || width == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec((width * ratio).toInt(), MeasureSpec.EXACTLY)
            )
        }
    }
}
