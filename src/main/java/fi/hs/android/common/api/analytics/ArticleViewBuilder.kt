package fi.hs.android.common.api.analytics

import android.app.Activity

/**
 * One article view, ready to be sent to the analytics backends.
 */
interface ArticleViewBuilder {
    var chartbeatEnabled: Boolean

    fun sendAnalytics(activity: Activity)
}
