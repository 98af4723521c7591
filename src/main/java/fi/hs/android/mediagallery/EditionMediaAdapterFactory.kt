/*
 * Looks up one article inside a stored edition as an observable, and builds an edition-aware
 * MediaAdapter for it.
 */
package fi.hs.android.mediagallery

import androidx.fragment.app.FragmentManager
import fi.hs.android.common.api.EditionId
import fi.hs.android.common.api.db.observable
import fi.hs.android.common.api.model.Article
import fi.hs.android.database.EditionDatabase
import fi.hs.android.database.boa.Edition
import info.ljungqvist.yaol.Observable

class EditionMediaAdapterFactory (
        editionDb: EditionDatabase,
        val articleId: String,
        val editionId: EditionId)
    : MediaAdapterFactory() {

    /**
     * Emits the first article whose id matches, or null when the edition is missing, has no
     * articles, or lacks that id.
     */
    override val observable: Observable<Article?> = editionDb.getEdition(editionId).observable().map { edition: Edition? ->
        edition?.articles?.find { article ->
            article.id == articleId
        }
    }

    override fun getAdapter(supportFragmentManager: FragmentManager, article: Observable<Article?>): MediaAdapter = MediaAdapter.createForEdition(supportFragmentManager, article, articleId, editionId)
}
