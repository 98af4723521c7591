/*
 * LinearLayout that exposes the CustomStateView flags as drawable states. It reads both the
 * highlight and the negative flags from XML, and onCreateDrawableState appends the ids of the
 * flags that are true.
 */
package fi.hs.android.common.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.withStyledAttributes
import fi.hs.android.common.R

@SuppressLint("CustomViewStyleable")
class CustomStateLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), CustomStateView {

    /**
     * Assigning a flag does not rebuild the drawable state by itself; the change shows only when
     * refreshDrawableState or another state change calls onCreateDrawableState.
     */
    override var stateNegative = false
    override var stateHighlight = false
    override var stateChecked = false
    override var stateSectionThemeNews = false
    override var stateSectionThemeFeature = false
    override var stateSectionThemeLifestyle = false
    override var stateSectionThemeLocal = false
    override var stateSectionThemeBusiness = false

    init {
        context.withStyledAttributes(attrs, R.styleable.CustomStates, defStyleAttr) {
            stateHighlight = getBoolean(R.styleable.CustomStates_state_highlight, false)
            stateNegative = getBoolean(R.styleable.CustomStates_state_negative, false)
        }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = super.onCreateDrawableState(extraSpace + customStateExtraSpace)
        // Copies the custom state ids after the base states, into the slots reserved in the line
        // above.
        View.mergeDrawableStates(drawableState, customStateArray)
        return drawableState
    }
}
