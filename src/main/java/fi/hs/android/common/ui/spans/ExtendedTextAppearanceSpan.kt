/*
 * Applies a text appearance style to spanned text. init reads each attribute once and leaves it
 * null when the style omits it. applyCustomFormatting copies only the set values onto the paint,
 * for both measuring and drawing. Text size can be scaled by the text size factor from the
 * injected Settings. chooseHeight enforces the style's line height as a minimum for each line.
 */
package fi.hs.android.common.ui.spans

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.LineHeightSpan
import android.text.style.TypefaceSpan
import android.view.View
import fi.hs.android.common.R
import fi.hs.android.common.api.settings.Settings
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Extends TypefaceSpan with an empty family but overrides both state updates, so only the
 * appearance values below reach the paint.
 */
@Suppress("MemberVisibilityCanBePrivate")
open class ExtendedTextAppearanceSpan(
    context: Context,
    style: Int,
    useAppTextSizeFactor: Boolean = false,
    private val view: View? = null,
) : TypefaceSpan(""), LineHeightSpan, KoinComponent {
    private val settings by inject<Settings>()

    private val appearanceTextColor: ColorStateList?
    private val appearanceTextSize: Float?
    private val appearanceLetterSpacing: Float?
    val appearanceTextAllCaps: Boolean?
    private val appearanceTextStyle: Int?
    val appearanceTypeface: Typeface?
    private val appearanceLineHeight: Float?
    private val lineHeight: Int?

    init {
        val a = context.obtainStyledAttributes(style, R.styleable.CommonTextAppearance)
        appearanceTextColor = a.optColor(context, R.styleable.CommonTextAppearance_android_textColor)
        appearanceTextSize =
            a.optDimension(R.styleable.CommonTextAppearance_android_textSize)?.let {
                it * (if (useAppTextSizeFactor) settings.textSizeFactor else 1f)
            }
        appearanceLetterSpacing = a.optFloat(R.styleable.CommonTextAppearance_android_letterSpacing)
        // Not applied to the paint; the append helpers uppercase the text instead.
        appearanceTextAllCaps = a.optBoolean(R.styleable.CommonTextAppearance_android_textAllCaps)
        appearanceTextStyle = a.optInt(R.styleable.CommonTextAppearance_android_textStyle)
        appearanceTypeface = a.optTypeface(context, R.styleable.CommonTextAppearance_fontFamily, 0)

        val lineSpacingMultiplier = a.optFloat(R.styleable.CommonTextAppearance_android_lineSpacingMultiplier)
        appearanceLineHeight = a.optDimension(R.styleable.CommonTextAppearance_lineHeight)

        // An explicit lineHeight wins; otherwise it is text size times lineSpacingMultiplier, and
        // it stays null if either is missing, which makes chooseHeight do nothing.
        lineHeight =
            (
                appearanceLineHeight
                    ?: if (appearanceTextSize != null && lineSpacingMultiplier != null) {
                        appearanceTextSize * lineSpacingMultiplier
                    } else {
                        null
                    }
            )?.roundToInt()
        a.recycle()
    }

    override fun chooseHeight(
        text: CharSequence?,
        start: Int,
        end: Int,
        spanstartv: Int,
        lineHeight: Int,
        fmOpt: Paint.FontMetricsInt?,
    ) {
        val fm = fmOpt ?: return

        // Uses the style's line height, not the lineHeight parameter it shadows.
        val lineHeightInt = this.lineHeight ?: return

        val originalHeight = fm.descent - fm.ascent
        // Lines only grow: the ascent scales by the ratio and the descent takes the rest; e.g.
        // ascent -24, descent 6 and height 40 give ratio 1.33, ascent -32, descent 8.
        if (originalHeight < lineHeightInt) {
            val ratio = lineHeightInt.toFloat() / originalHeight
            // rescale the ascent as if we adjust the line height
            val newAscent = (ratio * fm.ascent).toInt()
            fm.ascent = newAscent
            fm.descent = newAscent + lineHeightInt
            fm.top = min(fm.top, fm.ascent)
            fm.bottom = max(fm.bottom, fm.descent)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        applyCustomFormatting(ds)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomFormatting(paint)
    }

    protected fun applyCustomFormatting(paint: TextPaint) {
        appearanceTextSize?.let { paint.textSize = it }
        // The color is chosen for the view's current drawable state, falling back to the list's
        // default color.
        appearanceTextColor?.let { resColor ->
            paint.color = resColor.getColorForState(view?.drawableState, resColor.defaultColor)
        }
        appearanceLetterSpacing?.let { paint.letterSpacing = it }
        // The typeface is set before the style, so the style bits are ORed onto the appearance
        // font rather than replacing it.
        appearanceTypeface?.let { paint.typeface = it }
        appearanceTextStyle?.let { paint.typeface = Typeface.create(paint.typeface, (paint.typeface.style or it)) }
    }
}
