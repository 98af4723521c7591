/*
 * Supplies the rows of the widget's article flipper from a snapshot of DataHandler.newsItems taken
 * in onDataSetChanged. Each row shows the title, the date and a position counter. Each row also
 * carries a fill-in intent naming the article id, which is merged into the template that
 * NewsWidget sets.
 */
package fi.hs.android.widget

import android.content.Context
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import fi.hs.android.common.api.analytics.Action
import fi.hs.android.common.api.providers.ComponentProvider

class WidgetArticlesRemoteViewsFactory(
    private val context: Context,
    private val componentProvider: ComponentProvider,
    private val dataHandler: DataHandler
) : RemoteViewsService.RemoteViewsFactory {

    private var newsItems: List<DataHandler.NewsItem>? = null

    override fun onCreate() {
    }

    override fun hasStableIds(): Boolean = true

    override fun onDataSetChanged() {
        newsItems = dataHandler.newsItems
    }

    override fun getViewAt(position: Int): RemoteViews {
        val result =
            newsItems?.getOrNull(position)?.let { item ->
                RemoteViews(context.packageName, R.layout.widget_article).let { layout ->
                    layout.setTextViewText(R.id.title, item.title)
                    layout.setTextViewText(R.id.date, item.date)
                    // For example, position 2 in a list of 5 gives "3/5".
                    layout.setTextViewText(R.id.counter, "${position + 1}/${newsItems?.size}")
                    val intent = componentProvider.createLaunchActivityIntent(context,
                        item.id,
                        Action.Widget.value)
                    layout.setOnClickFillInIntent(R.id.article, intent)

                    layout
                }
            }

        // This is used while no list has been read yet, or when position is past the end, and it
        // shows the loading label.
        return result ?: RemoteViews(context.packageName, R.layout.widget_article).apply {
            setTextViewText(R.id.title, context.getString(R.string.widget_loading_label))
        }
    }

    override fun getLoadingView(): RemoteViews? = null

    /**
     * A null list yields one row so the loading placeholder appears, while an empty list yields no
     * rows.
     */
    override fun getCount(): Int = newsItems?.size ?: 1

    override fun getViewTypeCount(): Int {
        return 1
    }

    /**
     * An out-of-range position hashes a null id, which gives 0.
     */
    override fun getItemId(position: Int): Long = newsItems?.getOrNull(position)?.id.hashCode().toLong()

    override fun onDestroy() {
    }
}
