/*
 * Changes the font metrics only of a line that is exactly one newline character, which is the
 * empty line between paragraphs; other lines keep their height.
 */
package fi.hs.android.common.ui.spans

import android.graphics.Paint
import android.text.style.LineHeightSpan

/** Makes the empty line between two paragraphs [height] pixels high. */
class ParagraphBreakHeightSpan(private val height: Int) : LineHeightSpan {

    override fun chooseHeight(
        text: CharSequence,
        start: Int,
        end: Int,
        spanstartv: Int,
        lineHeight: Int,
        fm: Paint.FontMetricsInt
    ) {
        if (end - start == 1 && text[start] == '\n') {
            // Ascent is negative from the baseline. With ascent -30 and height 12, descent becomes
            // -18, so the line is 12 pixels tall; setting top and bottom to match adds no extra
            // padding.
            fm.descent = fm.ascent + height
            fm.bottom = fm.descent
            fm.top = fm.ascent
        }
    }
}
