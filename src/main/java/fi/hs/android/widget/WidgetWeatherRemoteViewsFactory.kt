/*
 * Supplies the single weather row of the widget from a snapshot of DataHandler.weather taken in
 * onDataSetChanged, so the container holds one row when weather is known and none otherwise.
 */
package fi.hs.android.widget

import android.content.Context
import android.widget.RemoteViews
import android.widget.RemoteViewsService

class WidgetWeatherRemoteViewsFactory(
    private val context: Context,
    private val dataHandler: DataHandler
) : RemoteViewsService.RemoteViewsFactory {

    private var weather: DataHandler.Weather? = null

    override fun onCreate() {
    }

    override fun hasStableIds(): Boolean = true

    override fun onDataSetChanged() {
        weather = dataHandler.weather
    }

    override fun getViewAt(position: Int): RemoteViews =
        RemoteViews(context.packageName, R.layout.widget_weather).apply {
            weather?.run {
                setTextViewText(R.id.weatherText, "$city ${temperature.formatTemperature()}")
                // Without a symbol resource the icon is set to a null bitmap, clearing any image
                // the layout would otherwise show.
                weatherSymbolRes?.let {
                    setImageViewResource(R.id.weatherIcon, it)
                } ?: setImageViewBitmap(R.id.weatherIcon, null)
            }
        }


    override fun getLoadingView(): RemoteViews? = null

    override fun getCount(): Int = if (weather != null  ) 1 else 0

    override fun getViewTypeCount(): Int = 1

    /**
     * A constant id is enough because there is at most one row.
     */
    override fun getItemId(position: Int): Long = 0

    override fun onDestroy() {
    }
}
