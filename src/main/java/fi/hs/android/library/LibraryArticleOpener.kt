/*
 * Builds an ArticleOpener that launches the article screen for a given id, tagged as coming from a
 * library book review; the ComponentProvider is resolved from the Koin scope on the first open.
 */
package fi.hs.android.library

import fi.hs.android.common.api.analytics.ArticleSource
import fi.hs.android.common.api.providers.ComponentProvider
import fi.selbenix.booklibraryui.ArticleOpener
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

internal fun articleOpener(scope: Scope): ArticleOpener {
    return object : ArticleOpener {
        private val componentProvider by lazy { scope.get<ComponentProvider>() }

        override fun openArticle(id: String) {
            val intent = componentProvider.createArticleActivityIntent(
                context = scope.androidContext(),
                articleId = id,
                source = ArticleSource.Builder.LIBRARY_BOOK_REVIEW().build()
            )
            // Launched from the Koin Android context.
            scope.androidContext().startActivity(intent)
        }
    }
}
