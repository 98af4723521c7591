/*
 * ConstraintLayout that exposes the CustomStateView flags as extra drawable states, so state-list
 * drawables and colors can react to flags such as negative or a section theme. The flags are plain
 * fields. Android calls onCreateDrawableState when it rebuilds the drawable state, and that method
 * merges the attribute ids of the flags that are true into the base state array.
 */
package fi.hs.android.common.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.withStyledAttributes
import fi.hs.android.common.R

@SuppressLint("CustomViewStyleable")
class CustomStateConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), CustomStateView {

    override var stateNegative = false
    override var stateHighlight = false
    override var stateChecked = false
    override var stateSectionThemeNews = false
    override var stateSectionThemeFeature = false
    override var stateSectionThemeLifestyle = false
    override var stateSectionThemeLocal = false
    override var stateSectionThemeBusiness = false

    init {
        // Only the negative flag is read from XML here; all other flags start as false and can
        // only be set in code.
        context.withStyledAttributes(attrs, R.styleable.CustomStates, defStyleAttr) {
            stateNegative = getBoolean(R.styleable.CustomStates_state_negative, false)
        }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = super.onCreateDrawableState(extraSpace + customStateExtraSpace)
        View.mergeDrawableStates(drawableState, customStateArray)
        return drawableState
    }
}
