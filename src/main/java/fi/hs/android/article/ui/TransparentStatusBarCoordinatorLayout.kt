/*
 * CoordinatorLayout that zeroes the top system window inset before dispatching insets to its
 * children, so they are not offset by the status bar. The left, right and bottom insets pass
 * through unchanged.
 */
package fi.hs.android.article.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import androidx.coordinatorlayout.R
import androidx.coordinatorlayout.widget.CoordinatorLayout

class TransparentStatusBarCoordinatorLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        @SuppressLint("PrivateResource") defStyleAttr: Int = R.attr.coordinatorLayoutStyle
) : CoordinatorLayout(context, attrs, defStyleAttr) {

    override fun dispatchApplyWindowInsets(insets: WindowInsets): WindowInsets =
            super.dispatchApplyWindowInsets(insets.removeTopSystemWindowInset())

}
