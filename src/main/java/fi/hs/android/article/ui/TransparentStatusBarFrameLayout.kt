/*
 * FrameLayout that dispatches window insets to its children with the top system window inset set
 * to zero. The other sides pass through unchanged.
 */
package fi.hs.android.article.ui

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.FrameLayout

class TransparentStatusBarFrameLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun dispatchApplyWindowInsets(insets: WindowInsets): WindowInsets =
            super.dispatchApplyWindowInsets(insets.removeTopSystemWindowInset())

}
