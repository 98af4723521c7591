/*
 * Phone variant of the total-HTML article view: a NestedWebView that gets a ComponentProvider from
 * Koin and lets initWebView set it up, keeping the returned error-handling client.
 */
package fi.hs.android.article

import android.content.Context
import android.util.AttributeSet
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.ui.ErrorHandlingWebViewClient
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TotalHtmlWebViewPhone(context: Context,
                            attrs: AttributeSet? = null,
                            defStyleAttr: Int = 0
                         ) : NestedWebView(context, attrs, defStyleAttr), TotalHtmlWebView, KoinComponent {

    /**
     * Declared before client so that it exists when client's initializer runs, since property
     * initializers run in declaration order.
     */
    private val componentProvider: ComponentProvider by inject()
    override val client: ErrorHandlingWebViewClient = initWebView(this, componentProvider)
}
