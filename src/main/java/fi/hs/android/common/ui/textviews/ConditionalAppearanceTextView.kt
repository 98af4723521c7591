/*
 * Shows one text styled by the first of five boolean conditions that is true and has an appearance
 * resource, falling back to a default appearance. The text, conditions and appearances come from
 * XML attributes. The text and conditions can also be changed later through delegated properties,
 * and each write rebuilds the text through update. The view also exposes custom drawable states,
 * reads highlight and negative from XML, and merges them into its drawable state.
 */
package fi.hs.android.common.ui.textviews

import android.content.Context
import android.content.res.Resources
import android.content.res.Resources.ID_NULL
import android.content.res.TypedArray
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.View
import fi.hs.android.common.R
import fi.hs.android.common.ui.CustomStateView
import fi.hs.android.common.ui.spans.append

/**
 * A class that changes the textAppearance of the label depending on the conditions
 */
class ConditionalAppearanceTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : AbstractAppearanceTextView(context, attrs, defStyleAttr, defStyleRes, R.styleable.ConditionalAppearanceTextView),
    CustomStateView {

    private var _condAppearanceText: String? = null
    private var _cond1: Boolean? = null
    /**
     * ID_NULL marks a condition with no appearance; such a condition is skipped even when it is
     * true.
     */
    private var _condAppearance1 = Resources.ID_NULL
    private var _cond2: Boolean? = null
    private var _condAppearance2 = Resources.ID_NULL
    private var _cond3: Boolean? = null
    private var _condAppearance3 = Resources.ID_NULL
    private var _cond4: Boolean? = null
    private var _condAppearance4 = Resources.ID_NULL
    private var _cond5: Boolean? = null
    private var _condAppearance5 = Resources.ID_NULL
    private var _defaultAppearance = Resources.ID_NULL

    /**
     * Assigning any of these rebuilds the displayed text. The appearances have no public setter,
     * so only these attributes can change them.
     */
    var condAppearanceText by property(::_condAppearanceText)
    var cond1 by property(::_cond1)
    var cond2 by property(::_cond2)
    var cond3 by property(::_cond3)
    var cond4 by property(::_cond4)
    var cond5 by property(::_cond5)

    /**
     * Only highlight and negative are read from XML; the other states stay false unless they are
     * set in code.
     */
    override var stateHighlight: Boolean = false
    override var stateNegative: Boolean = false
    override var stateSectionThemeNews: Boolean = false
    override var stateSectionThemeFeature: Boolean = false
    override var stateSectionThemeLifestyle: Boolean = false
    override var stateSectionThemeLocal: Boolean = false
    override var stateSectionThemeBusiness: Boolean = false
    override var stateChecked: Boolean = false

    init {
        // Passing defStyleAttr lets a theme style supply these two states.
        context.obtainStyledAttributes(attrs, R.styleable.CustomStates, defStyleAttr, 0).run {
            stateHighlight = getBoolean(R.styleable.CustomStates_state_highlight, false)
            stateNegative = getBoolean(R.styleable.CustomStates_state_negative, false)
            recycle()
        }
    }

    override fun SpannableStringBuilder.onUpdateSpannableText() {
        val text = condAppearanceText
        // The appearance is recomputed from the current conditions on each rebuild.
        val appearance = condAppearance

        // Both a text and a matching appearance are needed; otherwise the builder stays empty and
        // the view shows no text.
        if (text != null && appearance != null) {
            append(
                context, text, appearance, _useAppTextSizeFactor, this@ConditionalAppearanceTextView,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserving extra slots gives mergeDrawableStates room to add the custom states after the
        // base states.
        return super.onCreateDrawableState(extraSpace + customStateExtraSpace).apply {
            View.mergeDrawableStates(this, customStateArray)
        }
    }

    override fun TypedArray.obtainStyledAttributes() {
        _condAppearanceText = getString(R.styleable.ConditionalAppearanceTextView_condAppearanceText)
        // getBoolean with a default of false returns false, not null, when the attribute is
        // absent.
        _cond1 = getBoolean(R.styleable.ConditionalAppearanceTextView_cond1, false)
        _condAppearance1 = getResourceId(R.styleable.ConditionalAppearanceTextView_condAppearance1, ID_NULL)

        _cond2 = getBoolean(R.styleable.ConditionalAppearanceTextView_cond2, false)
        _condAppearance2 = getResourceId(R.styleable.ConditionalAppearanceTextView_condAppearance2, ID_NULL)

        _cond3 = getBoolean(R.styleable.ConditionalAppearanceTextView_cond3, false)
        _condAppearance3 = getResourceId(R.styleable.ConditionalAppearanceTextView_condAppearance3, ID_NULL)

        _cond4 = getBoolean(R.styleable.ConditionalAppearanceTextView_cond4, false)
        _condAppearance4 = getResourceId(R.styleable.ConditionalAppearanceTextView_condAppearance4, ID_NULL)

        _cond5 = getBoolean(R.styleable.ConditionalAppearanceTextView_cond5, false)
        _condAppearance5 = getResourceId(R.styleable.ConditionalAppearanceTextView_condAppearance5, ID_NULL)

        // The default appearance is considered only after all five conditions fail.
        _defaultAppearance = getResourceId(R.styleable.ConditionalAppearanceTextView_defaultAppearance, ID_NULL)
    }


    /**
     * Rebuilt on every read. The final pair is always true, so the default appearance applies
     * whenever it is set and no earlier pair matched.
     */
    @Suppress("RemoveExplicitTypeArguments")
    private val conditionalAppearances get() = sequenceOf<Pair<Boolean?, Int>>(
        _cond1 to _condAppearance1,
        _cond2 to _condAppearance2,
        _cond3 to _condAppearance3,
        _cond4 to _condAppearance4,
        _cond5 to _condAppearance5,
        true to _defaultAppearance
    )

    /**
     * The appearance of the first condition that holds and has an appearance set;
     * the default appearance is checked last.
     */
    private val condAppearance: Int?
        get() {
            // For example, with cond2 and cond4 true but condAppearance2 equal to ID_NULL, the
            // result is condAppearance4. If nothing matches, including an unset default, the
            // result is null.
            return conditionalAppearances.firstOrNull { (cond, condAppearance) ->
                cond == true && condAppearance != ID_NULL
            }?.second
        }
}
