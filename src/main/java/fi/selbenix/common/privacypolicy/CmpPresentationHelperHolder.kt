/*
 * Forwards view show and remove calls to whichever helper is assigned; while none is set, calls do
 * nothing.
 */
package fi.selbenix.common.privacypolicy

import android.view.View

object CmpPresentationHelperHolder : CmpPresentationHelper {
    var presentationHelper: CmpPresentationHelper? = null

    override fun showView(view: View) {
        presentationHelper?.showView(view)
    }

    override fun removeView(view: View) {
        presentationHelper?.removeView(view)
    }
}
