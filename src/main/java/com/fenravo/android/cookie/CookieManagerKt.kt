/*
 * Gives access to the CookieManager and cookie removal as a property and a function.
 */
package com.fenravo.android.cookie

import android.webkit.CookieManager

val cookieManager: CookieManager get() = getCookieManager()

fun removeAllCookies(cookieManager: CookieManager) = cookieManager.removeAllCookies()
