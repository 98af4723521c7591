/*
 * Wraps the process-wide CookieManager singleton and fixes default arguments for clearing all
 * cookies and enabling third-party cookies.
 */
package com.fenravo.android.cookie

import android.webkit.CookieManager
import android.webkit.WebView

fun getCookieManager(): CookieManager {
    return CookieManager.getInstance()
}

fun CookieManager.removeAllCookies() {
    removeAllCookies(null)
}

fun CookieManager.setAcceptThirdPartyCookies(webView: WebView) {
    setAcceptThirdPartyCookies(webView, true)
}
