/*
 * Stores article views as millisecond timestamps in settings. Each new view drops stored entries
 * older than ArticleUtils.startOfDay applied to now minus ARTICLE_VIEW_TRACKER_DURATION, then
 * appends now and returns the count.
 */
package fi.hs.android.article.articleViewTracker

import android.content.Context
import com.fenravo.android.time.Timestamp
import fi.hs.android.article.ArticleUtils

class ArticleViewTracker(context: Context) {

    private val settings = ArticleViewTrackerSettings(context.applicationContext)

    fun clearArticleViews() {
        settings.articleViews = emptyList()
    }

    fun addArticleView(): Int {
        val now = Timestamp.AbsoluteTime.now().timestampMs
        val validSince = ArticleUtils.startOfDay(now - ARTICLE_VIEW_TRACKER_DURATION)
        val recentViews = (settings.articleViews
            .asSequence()
            .dropWhile { it < validSince }
            + now
            ).toList()
        settings.articleViews = recentViews
        return recentViews.size
    }

}
