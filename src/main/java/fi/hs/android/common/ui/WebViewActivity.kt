package fi.hs.android.common.ui

import android.webkit.WebView
import com.fenravo.android.extensions.view
import fi.hs.android.common.R

/** An activity whose layout shows a page in the web view with the id webview. */
abstract class WebViewActivity(layoutResource: Int) : SnapActivity(layoutResource) {

    val webView: WebView by view(R.id.webview)
}
