package fi.hs.android.article

import android.content.Context
import android.util.AttributeSet
import fi.hs.android.common.ui.SnapWebView

/**
 * A web view under the article's collapsing app bar. The app bar reports each pre-scroll that
 * collapses the toolbar; the app bar itself takes up that scroll, so the page keeps its place.
 */
open class NestedWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SnapWebView(context, attrs, defStyleAttr) {

    open fun onChangeCollapseToolbar(collapse: Boolean, dy: Int) = Unit
}
