package fi.hs.android.common.api.providers

import android.view.View

/**
 * One consent flow. dispose ends it.
 */
interface ConsentClient {
    fun showView(view: View)
    fun removeView(view: View)
    fun dispose()
}
