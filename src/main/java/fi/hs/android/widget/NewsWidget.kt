/*
 * Drives the home-screen news widget. For each widget instance it builds one layout: the flipper
 * gets its rows from WidgetArticlesRemoteViewsService, the weather container gets its row from
 * WidgetWeatherRemoteViewsService, and then the injected DataHandler is asked to update. A click
 * on a flipper row goes through a shared activity template that the articles factory fills in for
 * each article, while a click on the whole container opens the front activity. The enabled and
 * disabled callbacks toggle DataHandler.widgetEnabled, the state this provider shares with the
 * rest of the widget code.
 */
package fi.hs.android.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import fi.hs.android.common.api.providers.ComponentProvider
import mu.KotlinLogging
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

private val logger = KotlinLogging.logger {}

class NewsWidget : AppWidgetProvider(), KoinComponent {

    private val componentProvider: ComponentProvider by inject()
    private val dataHandler: DataHandler by inject()

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        logger.debug("Widget Provider enabled. Starting job services to update widget")
        dataHandler.widgetEnabled = true
    }

    /**
     * On Android 12 and later a PendingIntent must declare its mutability. It is mutable here
     * because the flipper template must accept the per-row fill-in intents, which an immutable
     * template would not merge.
     */
    private val pendingIntentFlags = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        else -> PendingIntent.FLAG_UPDATE_CURRENT
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        logger.debug { "onUpdate ${appWidgetIds.contentToString()}" }

        for (appWidgetId in appWidgetIds) {
            val views = RemoteViews(context.packageName, R.layout.widget_layout)

            val serviceIntent = Intent(context, WidgetArticlesRemoteViewsService::class.java)

            views.setRemoteAdapter(R.id.flipper, serviceIntent)

            views.setPendingIntentTemplate(
                R.id.flipper,
                PendingIntent.getActivity(
                    context,
                    0,
                    componentProvider.createLaunchActivityIntentTemplate(context),
                    pendingIntentFlags
                )
            )

            val weatherIntent = Intent(context, WidgetWeatherRemoteViewsService::class.java)
            views.setRemoteAdapter(R.id.weatherContainer, weatherIntent)

            val intent = componentProvider.createFrontActivityIntent(context)
            views.setOnClickPendingIntent(
                R.id.container,
                PendingIntent.getActivity(context, 0, intent, pendingIntentFlags)
            )
            appWidgetManager.updateAppWidget(appWidgetId, views)
            // This call sits inside the loop, so an update covering three widget ids calls update
            // three times.
            dataHandler.update()
        }
    }

    override fun onDisabled(context: Context) {
        // The flag is cleared before super, once the last instance of this widget has been
        // removed.
        dataHandler.widgetEnabled = false
        super.onDisabled(context)
        logger.debug("Widget Provider disabled. Job service cancelled.")
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        logger.debug { "onDeleted" }
    }

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        logger.debug { "onRestored" }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        logger.debug { "onReceive" }
    }
}
