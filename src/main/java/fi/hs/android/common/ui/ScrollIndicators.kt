/*
 * Shows or hides two indicator views depending on whether the ScrollView's first child is taller
 * than its padded viewport and how far it is scrolled. The same check runs at once, again through
 * runInUi, and then on every scroll change in the view tree.
 */
package fi.hs.android.common.ui

import android.view.View
import android.widget.ScrollView
import com.fenravo.android.extensions.invisible
import com.fenravo.android.extensions.visible
import com.fenravo.android.runInUi

fun ScrollView.addScrollPossibleIndicators(
    topIndicator: View,
    bottomIndicator: View
) {
    val setIndicator = {
        getChildAt(0)
            ?.takeIf { child -> child.height > height - paddingTop - paddingBottom }
            ?.let { child ->
                if (scrollY > 0) topIndicator.visible() else topIndicator.invisible()
                // Example: height 540 with paddings 20 and 20 gives a 500 viewport; with an 800
                // child the maximum scroll is 300, so the bottom indicator shows while scrollY is
                // under 300.
                if (scrollY < child.height - (height - paddingTop - paddingBottom)) {
                    bottomIndicator.visible()
                } else {
                    bottomIndicator.invisible()
                }
                // Makes the let non-null so the run branch below is taken only when there is no
                // child or the child fits.
                Unit
            }
            ?: run {
                // Nothing to scroll, so neither indicator is shown.
                topIndicator.invisible()
                bottomIndicator.invisible()
            }
        Unit
    }
    setIndicator()

    runInUi {
        setIndicator()
    }

    // The listener is added on every call and is never removed here.
    viewTreeObserver.addOnScrollChangedListener { setIndicator() }
}
