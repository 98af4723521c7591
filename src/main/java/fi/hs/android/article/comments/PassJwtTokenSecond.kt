/*
 * When invoked, loads into the WebView the string that passJwtTokenJS builds from the token.
 */
package fi.hs.android.article.comments

import android.webkit.WebView

private class PassJwtTokenSecond(

    private val webView: WebView,
    private val token: String

) : () -> Unit {

    override fun invoke() {
        webView.loadUrl(passJwtTokenJS(token))
    }
}
