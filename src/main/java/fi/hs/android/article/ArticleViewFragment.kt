/*
 * Shows one article from ArticleDatabase by its id. The lazy article, loading flag and binding
 * component all read articleId, so they are only usable once the arguments from createFragment are
 * set. A first creation triggers a soft reload; pull-to-refresh forces a reload with the flag set
 * to true and also reloads the segment.
 */
package fi.hs.android.article

import android.os.Bundle

import com.fenravo.android.runInUi

import fi.hs.android.common.api.ArticleId
import fi.hs.android.common.api.db.ArticleDatabase
import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.db.reload
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.providers.DataBindingComponentsProvider

import info.ljungqvist.yaol.Observable

import org.koin.android.ext.android.inject

class ArticleViewFragment : AbstractArticleViewFragment(false) {

    //region Injected
    val articleDb by inject<ArticleDatabase>()
    val bindingComponentsProvider by inject<DataBindingComponentsProvider>()
    //endregion

    override val article: Observable<DbResult<Article>> by lazy {
        articleDb.getArticle(articleId)
    }
    override val isArticleLoadingObservable: Observable<Boolean> by lazy {
        articleDb.isArticleLoading(articleId.value)
    }
    override val dataBindingComponent by lazy {
        bindingComponentsProvider.createForArticle(articleId)
    }
    override val useToolbarFiller = true

    fun softReload() = article.reload(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped when restoring from saved state, so recreation does not reload again.
        if (savedInstanceState == null) softReload()
    }

    override fun onRefresh() {
        runInUi {
            swipeRefresh.isRefreshing = true
            article.reload(true)
            segment.triggerReload()
        }
    }

    companion object {
        /**
         * Use this instead of the constructor so the article id is placed in the fragment's
         * arguments.
         */
        fun createFragment(articleId: ArticleId): ArticleViewFragment {
            return AbstractArticleViewFragment.setArguments(
                ArticleViewFragment(),
                articleId
            )
        }
    }
}
