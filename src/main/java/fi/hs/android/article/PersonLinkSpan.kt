/*
 * A clickable span that, when tapped, opens the search screen for the stored name using an intent
 * built by the component provider.
 */
package fi.hs.android.article

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import fi.hs.android.common.api.providers.ComponentProvider

class PersonLinkSpan(private val componentProvider: ComponentProvider, private val name: String) :
    ClickableSpan() {

    override fun onClick(widget: View) {
        widget.context.startActivity(
            componentProvider.createSearchActivityIntent(
                widget.context,
                name
            )
        )
    }

    /**
     * The empty override removes ClickableSpan's default link colour and underline, so the text
     * keeps its surrounding style.
     */
    override fun updateDrawState(ds: TextPaint) {
        // noop
    }
}
