/*
 * Draws the first letters of a paragraph as one large capital block beside the first lines lines,
 * and indents those lines to make room for it. setTextStyles must run before getLeadingMargin, top
 * or height, because it fills the lateinit precalcSpec that they read. The cap's top is placed at
 * the x-height of the first line and its baseline on the last spanned line. That baseline is moved
 * up when J or Q descenders must fit. drawLeadingMargin repeats the same measurement with whatever
 * paint it receives.
 */
package fi.hs.android.common.ui.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Layout
import android.text.TextPaint
import android.text.style.LeadingMarginSpan
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.min
import kotlin.math.roundToInt

/** Capitals that may reach below the baseline. */
private val POSSIBLE_DESCENDERS = Regex("[JQ]")

class DropCapSpan(
    val lines: Int,
    text: String,
) : LeadingMarginSpan.LeadingMarginSpan2 {
    private val text = text.uppercase()
    private var dcTypeface: Typeface? = null

    private lateinit var precalcSpec: DropCapSpec

    val top get() = precalcSpec.ascent
    val height get() = precalcSpec.height

    // Finds the size at which testStr's glyph bounds are targetHeight tall by measuring at 512,
    // scaling linearly, then measuring and rescaling once more to correct for rounding; e.g.
    // target 70 with bounds 368 high gives ceil(97.4) = 98.
    private fun getTextSize(
        targetHeight: Int,
        testStr: String,
    ): Float {
        val paint = TextPaint()
        paint.typeface = dcTypeface
        paint.textSize = 512f
        val r = Rect()
        paint.getTextBounds(testStr, 0, testStr.length, r)
        paint.textSize = ceil(targetHeight * paint.textSize / r.height().toFloat())
        paint.getTextBounds(testStr, 0, testStr.length, r)
        return ceil(targetHeight * paint.textSize / r.height())
    }

    fun setTextStyles(
        dcTypeface: Typeface?,
        bodyPaint: TextPaint,
        layout: Layout?,
    ) {
        this.dcTypeface = dcTypeface ?: bodyPaint.typeface
        precalcSpec = getDropCapSpec(bodyPaint, layout, this.dcTypeface!!)
    }

    private fun getDropCapSpec(
        bodyPaint: TextPaint,
        layout: Layout?,
        dcTypeface: Typeface,
    ): DropCapSpec =
        getDropCapSpec(
            bodyPaint,
            dcTypeface,
            getBaseline(lines - 1, bodyPaint, layout),
            getBaseline(lines, bodyPaint, layout),
            text,
        )

    private fun getDropCapSpec(
        bodyPaint: TextPaint,
        dcTypeface: Typeface,
        baselineN: Int,
        baselineNext: Int,
        text: String,
    ): DropCapSpec {
        val r = Rect()
        val paint = TextPaint(bodyPaint)
        paint.typeface = dcTypeface

        paint.getTextBounds("X", 0, 1, r)
        val capHeight = r.height()
        // A top more than 5 px above the X cap height counts as an ascender; a bottom more than 2
        // px below the baseline counts as a descender only when J or Q is present.
        paint.getTextBounds("X$text", 0, text.length + 1, r)
        val hasAscender = r.top < -capHeight - 5
        val hasDescender = r.bottom > 2 && POSSIBLE_DESCENDERS.containsMatchIn(text)
        val capXTop = getCapXTop(bodyPaint, hasAscender)
        val capBaseline = getCapBaseline(baselineN, baselineNext, bodyPaint, capXTop, hasDescender)
        // An X is sized to span from capXTop, which is negative and above the first baseline, down
        // to capBaseline; e.g. -11 and 60 give a target of 71 px.
        val capTextSize = getTextSize(capBaseline - capXTop, "X")
        val dcWidthPadding = 10
        val capPaint = TextPaint(bodyPaint)
        capPaint.textSize = capTextSize
        capPaint.typeface = dcTypeface
        capPaint.getTextBounds(text, 0, text.length, r)
        // Any glyph overhang left of the origin shifts the drawing right, and the margin adds that
        // shift, the advance width and a 10 px gap.
        val leftPad = -min(r.left, 0)
        val leadingMargin = dcWidthPadding + leftPad + capPaint.measureText(text).roundToInt()
        // ascent is the cap top's height above the first baseline; prePad is the gap from the body
        // font's top down to the cap top, zero if the cap rises higher, so height runs from that
        // top to the cap's bottom.
        val ascent = -(r.top + capBaseline)
        val lineTopY = bodyPaint.fontMetrics.top
        val prePad = (-ascent - lineTopY.roundToInt()).coerceAtLeast(0)
        val height = prePad + r.height()
        return DropCapSpec(capTextSize, capBaseline, leadingMargin, leftPad, ascent, height)
    }

    override fun drawLeadingMargin(
        c: Canvas?,
        p: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        txt: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?,
    ) {
        // Only the line starting at offset 0 draws the capital; the other spanned lines only get
        // the margin.
        if (c == null || p == null || layout == null || start != 0) return

        val textP = if (p is TextPaint) p else TextPaint(p)
        val dcTypeface = dcTypeface ?: p.typeface
        // Recomputed from the drawing paint rather than precalcSpec; its capHeight holds the cap
        // baseline offset, which is added to the first line's baseline below.
        val dcSpec = getDropCapSpec(textP, layout, dcTypeface)

        val capBaselineY = layout.getLineBaseline(0) + dcSpec.capHeight.toFloat()
        val capPaint = TextPaint(p)
        capPaint.textSize = dcSpec.textSize
        capPaint.typeface = dcTypeface
        c.drawText(text, x + dcSpec.leftPad.toFloat(), capBaselineY, capPaint)
    }

    private fun getBaseline(
        line: Int,
        p: TextPaint,
        layout: Layout?,
    ): Int =
        if (layout != null && layout.lineCount > line) {
            layout.getLineBaseline(line) - layout.getLineBaseline(0)
        } else {
            getApproxBaseline(line, p)
        }

    private fun getApproxBaseline(
        line: Int,
        p: TextPaint,
    ): Int {
        // Estimates the baseline from the font metrics when no layout line is available
        val fm = p.fontMetrics
        return floor((fm.descent - fm.top) * line).toInt()
    }

    private fun getCapBaseline(
        lineBaseline: Int,
        nextLineBaseline: Int,
        p: TextPaint,
        capXTop: Int,
        hasDescender: Boolean,
    ): Int =
        if (hasDescender) {
            getBaselineWithDescender(nextLineBaseline, p, capXTop)
        } else {
            lineBaseline
        }

    // Starts one body X height above the next line's baseline, sizes XJQ to fill from capXTop to
    // there, then raises the baseline by how far J and Q reach below X; e.g. 90, 20 and 12 give
    // 58.
    private fun getBaselineWithDescender(
        nextLineBaseline: Int,
        p: TextPaint,
        capXTop: Int,
    ): Int {
        val r = Rect()
        p.getTextBounds("X", 0, 1, r)
        val capBaseline = nextLineBaseline - r.height()
        val capPaint = TextPaint(p)
        capPaint.typeface = dcTypeface
        capPaint.textSize = getTextSize(capBaseline - capXTop, "XJQ")
        capPaint.getTextBounds("XJQ", 0, 3, r)
        val heightXJQ = r.height()
        capPaint.getTextBounds("X", 0, 1, r)
        val heightX = r.height()
        return capBaseline - (heightXJQ - heightX)
    }

    // Returns the top of a lowercase x in the body paint as a negative offset, halved and rounded
    // up in size when the text has an ascender; e.g. 11 gives -11, or -6.
    private fun getCapXTop(
        p: TextPaint,
        hasAscender: Boolean,
    ): Int {
        val r = Rect()
        p.getTextBounds("x", 0, 1, r)
        return -if (hasAscender) ceil(r.height().toDouble() / 2).toInt() else r.height()
    }

    override fun getLeadingMarginLineCount() = lines

    override fun getLeadingMargin(first: Boolean) = if (first) precalcSpec.leadingMargin else 0
}
