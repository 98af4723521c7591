package fi.hs.android.article

import android.view.View
import fi.hs.android.common.ui.ErrorHandlingWebViewClient

/**
 * A web view that shows a whole article page (the total HTML layout). Its client swaps in the error
 * views when the page fails to load.
 */
interface TotalHtmlWebView {
    val client: ErrorHandlingWebViewClient

    var errorView: View?
        get() = client.errorView
        set(value) {
            client.errorView = value
        }

    var offlineErrorView: View?
        get() = client.offlineErrorView
        set(value) {
            client.offlineErrorView = value
        }
}
