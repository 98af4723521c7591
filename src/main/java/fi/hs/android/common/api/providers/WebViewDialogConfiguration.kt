/*
 * Pairs a FinalUrl with a callback taking a WebView and message, returning Boolean.
 */
package fi.hs.android.common.api.providers

import android.webkit.WebView
import fi.hs.android.common.api.network.FinalUrl

data class WebViewDialogConfiguration(
    val url: FinalUrl,
    val postMessage: (WebView, message: String) -> Boolean,
) : DialogConfiguration()
