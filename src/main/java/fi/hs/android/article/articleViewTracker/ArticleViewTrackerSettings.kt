package fi.hs.android.article.articleViewTracker

import android.content.Context
import info.ljungqvist.yaol.android.preferences.ObservablePreferenceFactory
import java.util.concurrent.TimeUnit

/**
 * How far back counted article views reach: the soft paywall meter runs over the last 30 days.
 */
val ARTICLE_VIEW_TRACKER_DURATION: Long = TimeUnit.DAYS.toMillis(30)

/**
 * The counted article views, as ascending timestamps in milliseconds.
 */
class ArticleViewTrackerSettings(context: Context) :
    ObservablePreferenceFactory by ObservablePreferenceFactory.create(context, "ArticleViewTrackerSettings") {
    var articleViews: List<Long> by stringSetPreference("articleViews").twoWayMap(ArticleViewsDecoder, ArticleViewsEncoder)
}
