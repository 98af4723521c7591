/*
 * An AppBarLayout whose coordinator behavior notifies a NestedWebView inside the scrolling target
 * before the app bar reacts to a scroll. During each nested pre-scroll, Behavior locates a Toolbar
 * in the app bar, passes the vertical delta to the web view, and then runs the standard app bar
 * scrolling. Setting inUse to false skips both steps.
 */
package fi.hs.android.article

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.fenravo.android.extensions.findAnyChildOfType

class NestedWebViewAppBarLayout(
    context: Context,
    attrs: AttributeSet?
) : AppBarLayout(
    context,
    attrs
) {

    /**
     * Created once, so every getBehavior call returns the same instance and keeps its cached
     * toolbar and inUse flag.
     */
    val internalBehavior by lazy { Behavior() }

    override fun getBehavior(): Behavior {
        return internalBehavior

    }

    class Behavior : AppBarLayout.Behavior() {

        var toolbar: Toolbar? = null
        var inUse = true

        override fun onNestedPreScroll(
            coordinatorLayout: CoordinatorLayout,
            child: AppBarLayout,
            target: View,
            dx: Int,
            dy: Int,
            consumed: IntArray,
            type: Int
        ) {
            if (inUse) {
                // Once a toolbar is found it is cached. Until then, every scroll searches the app
                // bar again.
                toolbar = toolbar ?: child.findAnyChildOfType<Toolbar>()
                if (toolbar != null) {
                    target.findAnyChildOfType<NestedWebView>()?.onChangeCollapseToolbar(true, dy)
                }
                super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
            }
        }
    }
}
