package fi.hs.android.common.api.providers

import android.view.View

/**
 * Told by a [ConsentClient] when a consent view is ready to show or to remove, and when the flow
 * ends.
 */
interface ConsentListener {
    fun onShowView(view: View)
    fun onRemoveView(view: View)
    fun onComplete()
    fun onError()
}
