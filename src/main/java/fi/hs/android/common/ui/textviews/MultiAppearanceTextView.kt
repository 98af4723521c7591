/*
 * Joins up to three optional strings into one text, each under its own text appearance, and adds
 * the custom drawable states of CustomStateView. Strings and appearance ids come from XML through
 * obtainStyledAttributes or from text1 to text3 in code. onUpdateSpannableText then appends them
 * in order into the builder supplied by the base class.
 */
package fi.hs.android.common.ui.textviews

import android.content.Context
import android.content.res.TypedArray
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import fi.hs.android.common.R
import fi.hs.android.common.ui.CustomStateView
import fi.hs.android.common.ui.spans.append

class MultiAppearanceTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : AbstractAppearanceTextView(context, attrs, defStyleAttr, defStyleRes, R.styleable.MultiAppearanceTextView),
    CustomStateView {

    override var stateSectionThemeNews: Boolean = false
    override var stateSectionThemeLocal: Boolean = false
    override var stateSectionThemeBusiness: Boolean = false
    override var stateSectionThemeLifestyle: Boolean = false
    override var stateSectionThemeFeature: Boolean = false
    override var stateNegative: Boolean = false
    override var stateChecked: Boolean = false
    override var stateHighlight: Boolean = false

    init {
        // Only highlight and negative are read from XML; the other states stay false until set in
        // code.
        context.obtainStyledAttributes(attrs, R.styleable.CustomStates, defStyleAttr, 0).let { a ->
            stateHighlight = a.getBoolean(R.styleable.CustomStates_state_highlight, false)
            stateNegative = a.getBoolean(R.styleable.CustomStates_state_negative, false)
            a.recycle()
        }
    }

    var text1: String? by property(::text1Value)
    var text2: String? by property(::text2Value)
    var text3: String? by property(::text3Value)

    private var text1Value: String? = null
    private var text2Value: String? = null
    private var text3Value: String? = null

    private var textAppearance1: Int = 0
    private var textAppearance2: Int = 0
    private var textAppearance3: Int = 0

    /**
     * The base state array is requested with extra room, so mergeDrawableStates can copy
     * customStateArray into its spare slots.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState =
            super.onCreateDrawableState(extraSpace + customStateExtraSpace)
        mergeDrawableStates(drawableState, customStateArray)
        return drawableState
    }

    override fun TypedArray.obtainStyledAttributes() {
        text1Value = getString(R.styleable.MultiAppearanceTextView_text1)
        textAppearance1 = getResourceId(R.styleable.MultiAppearanceTextView_textAppearance1, 0)
        text2Value = getString(R.styleable.MultiAppearanceTextView_text2)
        textAppearance2 = getResourceId(R.styleable.MultiAppearanceTextView_textAppearance2, 0)
        text3Value = getString(R.styleable.MultiAppearanceTextView_text3)
        textAppearance3 = getResourceId(R.styleable.MultiAppearanceTextView_textAppearance3, 0)
    }

    override fun SpannableStringBuilder.onUpdateSpannableText() {
        // Null strings are skipped and the rest are appended in order with no separator; with
        // text1 "A" at a non-zero appearance, text2 null and text3 "C" at 0, the result is "AC"
        // with only "A" styled.
        textsAndAppearances
            .mapNotNull { (text, appearance) -> text?.let { it to appearance } }
            .forEach { (text, appearance) ->
                if (appearance != 0) {
                    append(
                        context,
                        text,
                        appearance,
                        _useAppTextSizeFactor,
                        this@MultiAppearanceTextView,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else append(text)
            }
    }

    /**
     * Rebuilt on every access, so it pairs the current field values.
     */
    private val textsAndAppearances
        get() = sequenceOf(
            text1Value to textAppearance1,
            text2Value to textAppearance2,
            text3Value to textAppearance3
        )
}
