package fi.selbenix.ads

import android.content.Context

/**
 * Makes the web view wrappers of MRAID ads.
 */
object WebViewWrapperFactory {
    fun webViewWrapper(context: Context, basePath: String?): WebViewWrapper = WebViewWrapper(context, basePath)
}
