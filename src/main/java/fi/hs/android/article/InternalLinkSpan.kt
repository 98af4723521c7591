package fi.hs.android.article

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * The intent is built from the clicked view and started with that view's context.
 */
abstract class InternalLinkSpan(private val getIntent: (View) -> Intent) : ClickableSpan() {

    override fun onClick(widget: View) {
        getIntent(widget).let { widget.context.startActivity(it) }
    }

    override fun updateDrawState(ds: TextPaint) {
        // Leave the link text without the default link styling
    }
}
