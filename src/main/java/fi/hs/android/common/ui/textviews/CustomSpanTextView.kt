/*
 * Text view that paints every CustomSpan in its text before the normal text drawing, so span
 * decorations lie beneath the glyphs. For each span, drawBackground trims whitespace at both ends
 * and walks the layout lines the trimmed range covers. It calls the span's draw once per line with
 * that line's horizontal extent, top, bottom and baseline, shifted by the padding. The view also
 * resets its text when a touch starts while a selection exists.
 */
package fi.hs.android.common.ui.textviews

import android.content.Context
import android.graphics.Canvas
import android.os.Build
import android.text.Spanned
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import fi.hs.android.common.ui.spans.CustomSpan

abstract class CustomSpanTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        text.let {
            if (it is Spanned) {
                val length = it.length
                val spans = it.getSpans(0, length, CustomSpan::class.java)
                spans.forEach { span ->
                    val start = it.getSpanStart(span)
                    val end = it.getSpanEnd(span)
                    drawBackground(canvas, start, end, span)
                }
            }
        }
        // Called last so that the span drawings end up under the text.
        super.onDraw(canvas)
    }

    fun drawBackground(canvas: Canvas, start: Int, end: Int, span: CustomSpan) {
        // Draws nothing until a layout exists.
        layout?.let { l ->
            // Skip leading spaces
            var st = start
            while (st < end && Character.isWhitespace(text[st])) st++

            // Skip trailing spaces
            var ed = end
            // An all-whitespace span collapses to st equal to ed, which gives one zero-width draw
            // call on a single line.
            while (ed > st && Character.isWhitespace(text[ed - 1])) ed--

            val startLine = l.getLineForOffset(st)
            val endLine = l.getLineForOffset(ed)
            val ltrX = l.getPrimaryHorizontal(st)
            val rtlX = l.getPrimaryHorizontal(ed)

            // Middle lines run the full line width; only the first line starts at the span start,
            // and only the last line ends at the span end. A span over three lines draws from its
            // start to the line end, then a whole line, then from the line start to its end.
            for (line in startLine..endLine) {
                var lineLeft = l.getLineLeft(line).toInt() + l.getParagraphLeft(line)
                var lineRight = l.getLineRight(line).toInt()
                val top = l.getLineTop(line)
                val bottom = l.getLineBottom(line)
                val baseline = l.getLineBaseline(line)
                val left: Int
                val right: Int

                if (line == startLine)
                    lineLeft = ltrX.toInt()
                if (line == endLine)
                    lineRight = rtlX.toInt()

                // Layout coordinates are relative to the text area, so the padding shifts them
                // into view coordinates. paddingLeft is added to both edges, and paddingTop to
                // top, bottom and baseline.
                left = lineLeft + paddingLeft
                right = lineRight + paddingLeft

                span.draw(canvas, l.paint, left, top + paddingTop, right, bottom + paddingTop, baseline + paddingTop)
            }
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Reset the text when a touch starts while a selection is active, to work around
        // problems with spannables and selectable text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            && selectionStart != selectionEnd
            && event.actionMasked == MotionEvent.ACTION_DOWN
        ) {
            // Setting null and then the same text forces the view to take the text again, which
            // drops the active selection.
            val spannable = text
            text = null
            text = spannable
        }

        return super.dispatchTouchEvent(event)
    }
}
