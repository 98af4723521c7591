/*
 * Shows a single tappable link whose text and target come from XML or from code. Setting hrefOpt
 * or textOpt rebuilds the text through update, which hides the view until both are non-null.
 * Otherwise it sets a string carrying a custom underline span and a URL span that draws nothing,
 * and LinkMovementMethod delivers taps to that URL span.
 */
package fi.hs.android.common.ui.textviews

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.AttributeSet
import fi.hs.android.common.R
import fi.hs.android.common.ui.spans.UnderlineSpan
import fi.hs.android.common.ui.spans.color

class LinkTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomSpanTextView(context, attrs, defStyleAttr) {

    var hrefOpt: String? = null
        set(value) {
            field = value
            update()
        }

    var textOpt: String? = null
        set(value) {
            field = value
            update()
        }

    private val underlineWidth: Float
    private val underlineYOffset: Float
    private val textColor: Int

    /**
     * The underline settings must be read before href and text are assigned, because those setters
     * already call update and build spans from them.
     */
    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.LinkTextView, defStyleAttr, 0)
        // The default underline width is 10 pixels and the default colour is transparent.
        underlineWidth = a.getDimension(R.styleable.LinkTextView_underlineWidth, 10f)
        underlineYOffset = a.getDimension(R.styleable.LinkTextView_underlineYOffset, 0f)
        textColor = a.getColor(R.styleable.LinkTextView_android_textColor, Color.TRANSPARENT)
        hrefOpt = a.getString(R.styleable.LinkTextView_href)
        textOpt = a.getString(R.styleable.LinkTextView_android_text)
        movementMethod = LinkMovementMethod()
        // update also runs inside each setter above; this call repeats it once both XML values are
        // in place.
        update()
        a.recycle()
    }

    fun update() {
        // A missing text or href hides the view instead of showing plain text.
        val spanned = spanned
        if (spanned == null) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            setText(spanned)
        }
    }

    private val spanned: SpannableString?
        get() {
            val textOpt = this.textOpt
            val hrefOpt = this.hrefOpt
            return if (textOpt != null && hrefOpt != null) {
                SpannableString(textOpt).apply {
                    UnderlineSpan.Builder()
                        .width(underlineWidth)
                        .yOffset(underlineYOffset)
                        .color(textColor)
                        .build()
                        .let {
                            setSpan(
                                it,
                                0,
                                length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    // The URL span covers the whole text, so a tap anywhere on it opens hrefOpt.
                    setSpan(
                        object : URLSpan(hrefOpt) {
                            // styling comes from the underline span
                            override fun updateDrawState(ds: TextPaint) {
                            }
                        },
                        0,
                        length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } else null
        }
}
