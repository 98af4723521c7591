/*
 * A LinearLayout for one bottom navigation entry whose top padding follows its activated state.
 * Activating it applies the active top padding dimension and deactivating it applies the inactive
 * one, while left, right and bottom padding keep their current values.
 */
package fi.hs.android.bottomnavigation

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import com.fenravo.android.extensions.view

@SuppressLint("ViewConstructor")
class BottomNavigationItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    val text: TextView by view(R.id.text)
    /**
     * BottomNavigationView sets this from the item's data, and this class only stores it.
     */
    var isSelectable: Boolean = false
    private val topPaddingActive = context.resources.getDimensionPixelSize(R.dimen.bottom_navigation_item_top_padding_active)
    private val topPaddingInactive = context.resources.getDimensionPixelSize(R.dimen.bottom_navigation_item_top_padding_inactive)

    private val topPadding: Int
        get() = if (isActivated) topPaddingActive else topPaddingInactive

    override fun setActivated(activated: Boolean) {
        // Calls that don't change the state leave the padding untouched.
        if (isActivated != activated) {
            super.setActivated(activated)
            updateTopPadding()
        }
    }

    /**
     * Because setActivated only updates the padding on a change of state, an item that starts
     * inactive keeps its layout padding until this is called.
     */
    fun updateTopPadding() {
        setPadding(paddingLeft, topPadding, paddingRight, paddingBottom)
    }
}
