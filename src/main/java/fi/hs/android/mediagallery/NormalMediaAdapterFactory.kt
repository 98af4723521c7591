/*
 * Gives the gallery an observable of one article loaded from the database and builds the normal
 * media adapter for it.
 */
package fi.hs.android.mediagallery

import androidx.fragment.app.FragmentManager

import fi.hs.android.common.api.db.ArticleDatabase
import fi.hs.android.common.api.db.observable
import fi.hs.android.common.api.model.Article

import info.ljungqvist.yaol.Observable

class NormalMediaAdapterFactory(db : ArticleDatabase, private val articleId: String) : MediaAdapterFactory() {

    /**
     * Built once, when the factory is created, from the database lookup for articleId.
     */
    override val observable: Observable<Article?> = db.getArticle(articleId).observable()

    override fun getAdapter(supportFragmentManager: FragmentManager, article: Observable<out Article?>): MediaAdapter {
        // Uses the article id given at construction, not one read from the passed article.
        return MediaAdapter.createNormal(supportFragmentManager, article, articleId)
    }
}
