/*
 * Two-argument click callback that passes the clicked view's context, the analytics instance it
 * holds and the item's data on to onArticleClickAction.
 */
package fi.fenravo.snap.app

import android.view.View
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.news.NewsSegment
import fi.hs.android.news.onArticleClickAction
import kotlin.jvm.internal.Lambda

class NewsBindingUtilsArticleClick(
  val analytics: Analytics,

) : Lambda<Unit>(2), Function2<View, NewsSegment.Data, Unit> {
  override fun invoke(view: View, data: NewsSegment.Data) {
    onArticleClickAction(view.context, analytics, data)
  }
}
