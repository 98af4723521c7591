/*
 * Tablet variant of the total-HTML article view: it builds on SnapWebView rather than
 * NestedWebView, and otherwise uses the same Koin-injected ComponentProvider and initWebView setup
 * as the phone view.
 */
package fi.hs.android.article

import android.content.Context
import android.util.AttributeSet
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.ui.ErrorHandlingWebViewClient
import fi.hs.android.common.ui.SnapWebView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TotalHtmlWebViewTablet(context: Context,
                             attrs: AttributeSet? = null,
                             defStyleAttr: Int = 0
                    ) : SnapWebView(context, attrs, defStyleAttr), TotalHtmlWebView, KoinComponent {

    /**
     * Must stay above client, because initializers run in declaration order and initWebView
     * receives this provider.
     */
    private val componentProvider: ComponentProvider by inject()
    override val client: ErrorHandlingWebViewClient = initWebView(this, componentProvider)
}
