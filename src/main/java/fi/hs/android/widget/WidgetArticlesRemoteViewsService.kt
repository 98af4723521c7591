/*
 * Hands the article flipper a new WidgetArticlesRemoteViewsFactory on each request, passing the
 * lazily injected ComponentProvider and DataHandler; the incoming intent is not read.
 */
package fi.hs.android.widget

import android.content.Intent
import android.widget.RemoteViewsService
import fi.hs.android.common.api.providers.ComponentProvider
import org.koin.android.ext.android.inject

class WidgetArticlesRemoteViewsService : RemoteViewsService() {

    private val componentProvider: ComponentProvider by inject()
    private val dataHandler: DataHandler by inject()

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory =
        WidgetArticlesRemoteViewsFactory(this, componentProvider, dataHandler)

}
