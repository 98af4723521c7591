/*
 * Creates a WidgetWeatherRemoteViewsFactory for the widget's weather container on each request,
 * sharing the injected DataHandler; the intent is ignored.
 */
package fi.hs.android.widget

import android.content.Intent
import android.widget.RemoteViewsService
import org.koin.android.ext.android.inject

class WidgetWeatherRemoteViewsService : RemoteViewsService() {

    private val dataHandler: DataHandler by inject()

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory =
        WidgetWeatherRemoteViewsFactory(this, dataHandler)

}
