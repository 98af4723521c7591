/*
 * Wires article clicks to a supplied action and places an iframe web view into a layout. embedHtml
 * reuses the web view stored on the item's data when there is one, and otherwise creates one and
 * stores it there, so the same view follows the item across rebinds. Items without an iframe have
 * their layout hidden.
 */
package fi.hs.android.news

import android.view.View
import android.view.ViewGroup
import com.fenravo.android.extensions.gone
import com.fenravo.android.extensions.removeFromParent
import com.fenravo.android.extensions.setTo
import com.fenravo.android.extensions.visible
import fi.hs.android.common.api.network.UrlUtils

/**
 * Utils class for news data bindings
 */
class NewsBindingUtils(private val urlUtils: UrlUtils, private val onArticleClickAction: (View, NewsSegment.Data) -> Unit) {

    fun onArticleClick(v: View, data: NewsSegment.Data?) {
        data?.let {
            // The listener captures the data given at bind time. When the data is null no listener
            // is set, so any earlier listener on the view stays.
            v.setOnClickListener {
                onArticleClickAction.invoke(it, data)
            }
        }
    }

    fun embedHtml(layout: ViewGroup, data: NewsSegment.Data) {
        val ingressIFrame = data.getIngressIFrame()
        if (ingressIFrame == null) {
            layout.gone()
        } else {
            val context = layout.context

            var webView: IFrameWebView? = getExistingWebView(data, context)
            if (webView == null) {
                webView = createWebView(urlUtils, context, ingressIFrame).setTo(data::ingressWebView)
            }

            // Move the web view into this layout unless it is already attached to it
            webView?.takeIf { it.parent != layout }?.let { view ->
                view.removeFromParent()?.let { webViewParent ->
                    layout.addView(webViewParent)
                    webViewParent.requestLayout()
                }
            }
            layout.visible()
        }
    }
}
