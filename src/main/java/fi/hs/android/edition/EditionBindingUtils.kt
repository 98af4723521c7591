package fi.hs.android.edition

import android.view.View
import com.fenravo.android.extensions.activity
import fi.hs.android.common.api.EditionId
import fi.hs.android.common.api.analytics.ArticleSource
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.edition.article.EditionArticleActivity

/** What the edition's teasers do when tapped (the edition's data binding component). */
object EditionBindingUtils {
    /**
     * Opens the article in the edition's article pager. It is started for a result, so the
     * edition turns to the section the reader was in when coming back (EditionActivity's
     * onActivityResult). Nothing happens when the view has no activity.
     */
    fun onEditionClick(view: View, settings: Settings, editionId: EditionId, articleId: String) {
        val activity = view.activity ?: return
        activity.startActivityForResult(
            EditionArticleActivity.getActivityLaunchIntent(activity, settings, editionId, articleId, ArticleSource.Builder.MAGAZINE.build()),
            1234
        )
    }
}
