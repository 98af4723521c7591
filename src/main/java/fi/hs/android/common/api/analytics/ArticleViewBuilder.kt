package fi.hs.android.common.api.analytics

import android.app.Activity

/** An article view event, ready to be sent to the analytics back-ends. */
interface ArticleViewBuilder {
    var chartbeatEnabled: Boolean

    fun sendAnalytics(activity: Activity)
}
