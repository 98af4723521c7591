/*
 * Shows a single article taken from a stored edition rather than fetched on its own. The article
 * observable maps the edition's database result to the article whose id equals articleId. A
 * missing article becomes a NoDataError that keeps the reload action. createFragment must set both
 * the base article arguments and editionId before the lazy members are first read. Loading is
 * fixed at false and swipe refresh is turned off.
 */
package fi.hs.android.edition.article

import android.os.Bundle
import android.view.View
import com.fenravo.android.extensions.argumentString
import fi.hs.android.article.AbstractArticleViewFragment
import fi.hs.android.common.api.ArticleId
import fi.hs.android.common.api.EditionId
import fi.hs.android.common.api.toEditionId
import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.providers.DataBindingComponentsProvider
import fi.hs.android.database.EditionDatabase
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable
import org.koin.android.ext.android.inject

/**
 * [AbstractArticleViewFragment] implementation that is based on data that's fetched from the edition database.
 */
class EditionArticleViewFragment : AbstractArticleViewFragment(true) {
    val db: EditionDatabase by inject()
    val bindingComponentsProvider: DataBindingComponentsProvider by inject()
    /**
     * Must be set before article or dataBindingComponent are first read, since both capture it
     * lazily.
     */
    var editionId: EditionId by argumentString().toEditionId()

    override val article: Observable<DbResult<Article>> by lazy {
        // A success whose articles lack articleId becomes NoDataError with the same reload, so a
        // missing article looks like missing data; failures pass through unchanged.
        db.getEdition(editionId).map { result ->
            when (result) {
                is DbResult.Success -> result.value.articles
                    .firstOrNull { it.id == articleId.value }
                    ?.let { article -> result.map { article } }
                    ?: DbResult.Failure.NoDataError(result.reload)
                is DbResult.Failure -> result
            }
        }
    }
    /**
     * Always false, because the article comes from the already-loaded edition.
     */
    override val isArticleLoadingObservable: Observable<Boolean> = immutableObservable(false)
    override val dataBindingComponent: Any by lazy { bindingComponentsProvider.createForEdition(editionId) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        swipeRefresh.isEnabled = false
    }

    // Swipe refresh is disabled in onViewCreated, so there is nothing to refresh
    override fun onRefresh() {
    }

    override val useToolbarFiller = false

    companion object {
        fun createFragment(articleId: ArticleId, editionId: EditionId) =
            EditionArticleViewFragment().apply {
                AbstractArticleViewFragment.setArguments(this, articleId)
                this.editionId = editionId
            }
    }

    /**
     * Reading article.value here builds the lazy database query if nothing has built it yet.
     */
    override fun toString() = super.toString() + " " + article.value.let {
        when (it) {
            is DbResult.Success -> "Article[${it.value.mainHeader}]"
            else -> it
        }
    }
}
