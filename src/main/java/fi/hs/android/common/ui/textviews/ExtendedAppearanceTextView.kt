/*
 * Shows article body text under one text-appearance span, with an optional drop cap at its start.
 * setText rebuilds the text as a fresh spannable, covers it with a new appearance span, and copies
 * the caller's spans across, keeping a drop cap only when it starts at offset 0. Each onMeasure
 * then calls checkForJoinedParagraphs, which needs the layout from a first pass; whenever that
 * returns true, the view is measured again.
 */
package fi.hs.android.common.ui.textviews

import android.content.Context
import android.content.res.TypedArray
import android.text.Spannable
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.util.AttributeSet
import fi.hs.android.common.R
import fi.hs.android.common.ui.CustomStateView
import fi.hs.android.common.ui.spans.DropCapSpan
import fi.hs.android.common.ui.spans.ExtendedTextAppearanceSpan
import fi.hs.android.common.ui.spans.ParagraphBreakHeightSpan
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast

class ExtendedAppearanceTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : AbstractAppearanceTextView(context, attrs, defStyleAttr, defStyleRes, R.styleable.ExtendedAppearanceTextView),
    CustomStateView {
    override var stateSectionThemeNews: Boolean = false
    override var stateSectionThemeLocal: Boolean = false
    override var stateSectionThemeBusiness: Boolean = false
    override var stateSectionThemeFeature: Boolean = false
    override var stateSectionThemeLifestyle: Boolean = false
    override var stateNegative: Boolean = false
    override var stateChecked: Boolean = false
    override var stateHighlight: Boolean = false

    init {
        // Only the highlight and negative states are read from XML; the section-theme and checked
        // states stay false until set in code.
        context.obtainStyledAttributes(attrs, R.styleable.CustomStates, defStyleAttr, 0).let { a ->
            stateHighlight = a.getBoolean(R.styleable.CustomStates_state_highlight, false)
            stateNegative = a.getBoolean(R.styleable.CustomStates_state_negative, false)
            a.recycle()
        }
    }

    /**
     * Copies the view's paint and applies every metric-affecting span in spanned, searched over
     * the length of the view's current text, giving the body-text paint that the drop cap is sized
     * against.
     */
    fun getBodyPaint(spanned: Spanned): TextPaint {
        val bodyPaint = TextPaint(paint)
        spanned.getSpans(0, text.length, MetricAffectingSpan::class.java)
            .forEach { it.updateDrawState(bodyPaint) }
        return bodyPaint
    }

    private var textAppearance: Int = 0
    private var dropCapAppearance: Int = 0

    override fun TypedArray.obtainStyledAttributes() {
        textAppearance = getResourceId(R.styleable.ExtendedAppearanceTextView_android_textAppearance, 0)
        dropCapAppearance = getResourceId(R.styleable.ExtendedAppearanceTextView_dropCapAppearance, 0)
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // The view's own text object is passed straight through, so its spans are not stripped and
        // added again.
        if (this.text === text) {
            return super.setText(text, type)
        }
        // Reset the spannable
        super.setText(text?.toString() ?: "", BufferType.SPANNABLE)
        // The String copy carries no spans and a null text becomes empty; the SPANNABLE buffer
        // type is what lets this cast succeed.
        val spannable = this.text as Spannable
        spannable.setSpan(
            extendedTextAppearanceSpan,
            0,
            spannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        (text as? Spanned)?.let { text ->
            (text.getSpans(0, text.length, Any::class.java)).forEach { span ->
                if (span is DropCapSpan) {
                    // A drop cap starting anywhere but offset 0 is dropped from the new text.
                    if (text.getSpanStart(span) == 0) {
                        span.setTextStyles(dropcapTypeface, getBodyPaint(text), layout)
                        // set the baseline depending on the drop cap's height to avoid empty space to the top
                        setFirstBaselineToTopHeight(span.top.coerceAtLeast(0))
                        minimumHeight = span.height

                        val spanStart = text.getSpanStart(span)
                        // The span ends one character before the first newline after its start, or
                        // at the text end when there is none; for "Abc\nDef" the newline at 3
                        // gives an end of 2.
                        val paragraphEnd = text.indexOf('\n', spanStart).let {
                            if (it < 0) text.length else it - 1
                        }
                        spannable.setSpan(span, spanStart, paragraphEnd, text.getSpanFlags(span))
                    }
                } else {
                    // Other spans keep their original range and flags; the offsets still fit
                    // because the new text has the same characters.
                    spannable.setSpan(span, text.getSpanStart(span), text.getSpanEnd(span), text.getSpanFlags(span))
                }
            }
        }
    }

    // Stretches the drop cap span over the following paragraph when the first paragraph ends beside the
    // drop cap, otherwise applies the paragraph spacing; returns true when the view needs to be measured again
    fun checkForJoinedParagraphs(): Boolean {
        val spannable = text as? Spannable
        val firstParagraphStart = 0
        // Null when the text is not Spannable and -1 when it has no newline.
        val secondParagraphStart = spannable?.indexOf('\n', startIndex = firstParagraphStart)
        return spannable?.getSpans(
            0,
            spannable.length,
            DropCapSpan::class.java
        )?.firstOrNull()?.let { dropCapSpan ->
            dropCapSpan.setTextStyles(dropcapTypeface, getBodyPaint(SpannedString.valueOf(text)), layout)
            // With no newline there is nothing to join, and false skips the second measure pass.
            if (secondParagraphStart != null && secondParagraphStart >= 0) {
                if (layout.getLineForOffset(secondParagraphStart) < dropCapSpan.lines) {
                    // With the first newline at 10 and the next "\n\n" at 20, the span end becomes
                    // max(current end, 19); with no later "\n\n", it runs to the text end.
                    val nextParagraphStart = spannable.indexOf("\n\n", secondParagraphStart + 1)
                        .takeIf { it > 0 } ?: spannable.length
                    val dropCapSpanEnd = max(spannable.getSpanEnd(dropCapSpan), nextParagraphStart - 1)
                    if (spannable.getSpanEnd(dropCapSpan) != dropCapSpanEnd) {
                        spannable.setSpan(dropCapSpan, 0, dropCapSpanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                } else {
                    // The dimen is looked up by name at runtime, so the app must define it;
                    // otherwise getIdentifier returns 0 and getDimension throws.
                    val paragraphSpacing =
                        resources.getIdentifier(
                            "article_body_paragraph_spacing",
                            "dimen",
                            context.packageName
                        ).let {
                            resources.getDimension(it)
                        }
                    // An existing ParagraphBreakHeightSpan is reused and moved over the whole
                    // text, so repeated measures do not stack copies.
                    spannable.setSpan(
                        spannable.getSpans(
                            0,
                            spannable.length,
                            ParagraphBreakHeightSpan::class.java
                        ).firstOrNull()
                            ?: ParagraphBreakHeightSpan(paragraphSpacing.roundToInt()),
                        0,
                        spannable.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // Both branches request a re-measure whenever a drop cap and a newline exist, even
                // if no span changed.
                true
            } else {
                false
            }
        } ?: false
    }

    private val extendedTextAppearanceSpan
        get() =
            ExtendedTextAppearanceSpan(
                context,
                textAppearance,
                _useAppTextSizeFactor,
                this
            )

    private val dropCapTextAppearanceSpan
        get() =
            ExtendedTextAppearanceSpan(
                context,
                dropCapAppearance,
                _useAppTextSizeFactor,
                this
            )

    /**
     * Builds a new drop-cap appearance span on each access only to read its typeface.
     */
    private val dropcapTypeface
        get() = dropCapTextAppearanceSpan.appearanceTypeface


    /**
     * The first pass creates the layout that checkForJoinedParagraphs reads; the second lays the
     * text out again with the spans it changed.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (checkForJoinedParagraphs()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
