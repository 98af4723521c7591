/*
 * Setting swaps the base of a MutableContextWrapper context; any other context ignores it.
 */
package com.fenravo.android

import android.content.Context
import android.content.MutableContextWrapper
import android.webkit.WebView

var <V : WebView> V.baseContext: Context
    get() = context
    set(value) {
        (context as? MutableContextWrapper)?.baseContext = value
    }
