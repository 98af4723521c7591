/*
 * Exposes an article's formatted date, non-blank category and saved state as bindable values, plus
 * a click listener that toggles saving when logged in and otherwise shows the login dialog.
 */
package fi.hs.android.news

import android.content.Context
import android.view.View

import androidx.databinding.ObservableBoolean

import fi.hs.android.common.api.SavedArticlesService
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.auth.SafeLoginManager
import fi.hs.android.common.api.model.ArticleBase
import fi.hs.android.common.api.model.Teaser
import fi.hs.android.common.api.providers.DialogProvider
import fi.hs.android.database.DatabaseUtils

import info.ljungqvist.yaol.android.primitive

/**
 * Article info: date, department title and saved state of an article.
 */
data class ArticleInfoData(
    private val dialogProvider: DialogProvider,
    private val safeLoginManager: SafeLoginManager,
    private val safe: Safe,
    private val savedArticlesService: SavedArticlesService,
    val data: ArticleBase?
) {
    /**
     * Gives an empty string when there is no article.
     */
    fun articleDate(context: Context): String =
        data?.let { dat ->
            DatabaseUtils.formattedArticleDate(
                context,
                dat.date
            )
        } ?: ""

    /**
     * Set only when the article is a Teaser with a non-blank category; otherwise null.
     */
    val departmentTitle: String? = (data as? Teaser)?.category?.takeIf {
        it.isNotBlank()
    }

    val saveArticleActive = savedArticlesService.activeObservable.primitive()

    /**
     * Evaluated on each read, so every access calls isSetObservable and primitive again; without
     * an article it is a fixed false.
     */
    val isSaved: ObservableBoolean
        get() = data?.let { dat ->
            savedArticlesService.isSetObservable(dat.id)
                .primitive()
        } ?: ObservableBoolean(false)

    val toggleSavedOnClickListener: View.OnClickListener
        get() = View.OnClickListener {
            // Login state is read at click time; when logged in with no article, the click does
            // nothing.
            when (safe.isLoggedIn) {
                true -> data?.let { dat ->
                    savedArticlesService.toggle(dat.id)
                }
                false -> dialogProvider.loginDialog(it.context)
            }
        }
}
