/*
 * A web view built on a MutableContextWrapper, so its base context can be swapped after
 * construction through the baseContext property.
 */
package fi.hs.android.news

import android.content.Context
import android.content.MutableContextWrapper
import com.fenravo.android.readWriteProperty
import fi.hs.android.common.ui.EmbedWebView

class IFrameWebView(context: Context) : EmbedWebView(
    context = MutableContextWrapper(context),
    attrs = null,
    0,
) {
    private val contextWrapper = (getContext() as MutableContextWrapper).run {
        readWriteProperty(this::getBaseContext, this::setBaseContext)
    }
    /**
     * Reads and writes pass straight through to the wrapper's base context.
     */
    var baseContext: Context by contextWrapper
}
