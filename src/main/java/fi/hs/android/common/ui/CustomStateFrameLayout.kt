/*
 * FrameLayout that carries the CustomStateView flags as drawable states, so selectors on it or its
 * children can respond to them. Only the negative flag comes from XML; the other flags default to
 * false.
 */
package fi.hs.android.common.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.withStyledAttributes
import fi.hs.android.common.R

@SuppressLint("CustomViewStyleable")
class CustomStateFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CustomStateView {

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
            stateNegative = getBoolean(R.styleable.CustomStates_state_negative, false)
        }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves one extra slot for each true flag so the merge below has room for the custom
        // ids; with negative and checked set, two slots are added.
        val drawableState = super.onCreateDrawableState(extraSpace + customStateExtraSpace)
        View.mergeDrawableStates(drawableState, customStateArray)
        return drawableState
    }
}
