/*
 * A clickable span that opens the tag screen for the stored tag id when tapped. It leaves the
 * text's appearance unchanged.
 */
package fi.hs.android.article

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import fi.hs.android.common.api.providers.ComponentProvider

class TagLinkSpan(
    private val componentProvider: ComponentProvider,
    private val tagId: String
) : ClickableSpan() {
    override fun onClick(widget: View) =
        widget.context.startActivity(componentProvider.createTagActivityIntent(widget.context, tagId))

    /**
     * The empty override skips ClickableSpan's default link colour and underline.
     */
    override fun updateDrawState(ds: TextPaint) {
        // noop
    }
}
