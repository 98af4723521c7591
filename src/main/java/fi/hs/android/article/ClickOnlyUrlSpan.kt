package fi.hs.android.article

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * A link in the body text to a web address, opened by whatever app handles it. Unlike URLSpan it
 * leaves the look of the text to the other spans.
 */
class ClickOnlyUrlSpan(private val url: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        try {
            widget.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            logger.warn { "No app opens $url" }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
    }
}
