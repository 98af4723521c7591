package fi.hs.android.article.comments

import android.webkit.JavascriptInterface
import android.webkit.WebView
import mu.KotlinLogging

private val logger = KotlinLogging.logger {}

/** The script that hands the comment page the user's JWT. */
fun passJwtTokenJS(token: String): String = "javascript:window.passJwtToken && window.passJwtToken('$token')"

/**
 * What the comment page asks of the app, by action name: a login, a registration, or the user's JWT
 * (first or refreshed), which is handed back to the page through [passJwtTokenJS].
 */
class CommentsWebInterface(private val handler: Handler) {

    interface Handler {
        fun onLoginRequired()
        fun onRegister()
        fun onJwtRequired(callback: (WebView, String) -> Unit)
        fun onRefreshJwt(callback: (WebView, String) -> Unit)
    }

    private val passToken: (WebView, String) -> Unit = { webView, token ->
        webView.post { webView.loadUrl(passJwtTokenJS(token)) }
    }

    @JavascriptInterface
    fun postMessage(action: String) {
        logger.debug { "Action $action" }
        when (action) {
            "login" -> handler.onLoginRequired()
            "register" -> handler.onRegister()
            "jwt" -> handler.onJwtRequired(passToken)
            "refreshJwt" -> handler.onRefreshJwt(passToken)
            else -> logger.warn { "Unknown action $action" }
        }
    }
}
