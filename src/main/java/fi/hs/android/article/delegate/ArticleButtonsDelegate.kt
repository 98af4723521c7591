/*
 * Binds the share, save and report buttons under an article. data() builds the Data from small
 * delegate objects: an empty login part, a saved part that reads isSaved from
 * SavedArticlesService, and a visibility that starts as visible. onBindData passes that Data to
 * the binding, wires each click, and hides save or report when the article's layout options forbid
 * them. Saving needs a login; otherwise a login dialog is shown.
 */
package fi.hs.android.article.delegate

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import com.fenravo.android.extensions.context
import com.fenravo.android.extensions.resources
import fi.hs.android.article.ArticleDelegate
import fi.hs.android.article.ArticleUtils
import fi.hs.android.article.R
import fi.hs.android.article.Wrapper
import fi.hs.android.article.databinding.ArticleButtonsBinding
import fi.hs.android.article.getOptions
import fi.hs.android.common.api.SavedArticlesService
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.providers.DialogProvider
import fi.hs.android.recyclerviewsegment.Visibility

class ArticleButtonsDelegate(
      private val safe: Safe,
      private val savedArticlesService: SavedArticlesService,
      private val dialogProvider: DialogProvider,
      wrapper: Wrapper
) : ArticleDelegate<ArticleButtonsDelegate.Data, ArticleButtonsBinding>(ArticleButtonsBinding::inflate, wrapper) {
    /**
     * A single Data object carries the article, saved state and visibility, so the binding can
     * read all of them through one variable.
     */
    interface Data : ArticleDelegate.ArticleData, LoginData, SavedData, Visibility

    interface LoginData

    interface SavedData {
        val isSaved: ObservableField<Boolean>
    }

    fun data(article: Article): Data = object : Data,
        LoginData by loginData(),
        SavedData by savedData(savedArticlesService, article.id),
        Visibility by Visibility.create(true) {
        override val article: Article = article
    }

    fun loginData(): LoginData =
        object : LoginData {}

    fun savedData(savedArticlesService: SavedArticlesService, articleId: String): SavedData =
        object : SavedData {
            // This is a getter, not a stored field, so each read calls isSaved(articleId) on the
            // service again.
            override val isSaved: ObservableField<Boolean>
                get() = savedArticlesService.isSaved(articleId)
        }

    override fun onBindData(binding: ArticleButtonsBinding, data: Data) {
        binding.data = data
        binding.buttonShare.setOnClickListener { shareArticle(binding, data) }
        binding.buttonSave.setOnClickListener { saveArticle(binding, data) }
        binding.buttonReport.setOnClickListener { reportArticle(binding, data) }
        if (!data.article.layoutModel.getOptions().canBeSaved) {
            binding.buttonSave.visibility = View.GONE
        }
        if (!data.article.layoutModel.getOptions().canBeCorrected) {
            binding.buttonReport.visibility = View.GONE
        }
    }

    private fun shareArticle(binding: ArticleButtonsBinding, articleData: Data) {
        // If no share text or no share intent is produced, nothing happens.
        ArticleUtils.shareTextForArticle(articleData.article)?.let { shareText ->
            ArticleUtils.getOpenShareIntent(shareText, binding.context)?.let {
                ContextCompat.startActivity(binding.context, it, null)
            }
        }
    }

    private fun saveArticle(binding: ArticleButtonsBinding, articleData: Data) {
        // When the user is not logged in, the article is not toggled; only the login dialog is
        // shown.
        if (safe.isLoggedIn) {
            savedArticlesService.toggle(articleData.article.id)
        } else {
            dialogProvider.loginDialog(binding.context)
        }
    }

    private fun reportArticle(binding: ArticleButtonsBinding, articleData: Data) {
        logger.debug { "Reporting article" }

        // The subject quotes the first five words of the main header; see getFirstWords.
        val subject = binding.resources.getString(R.string.article_report_subject, getFirstWords(articleData.article.mainHeader, 5))
        val body = binding.resources.getString(R.string.article_report_body, articleData.article.shareUrl)

        val intent = Intent(Intent.ACTION_SENDTO)
        // Using ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps; the
        // recipient, subject and body go in as extras.
        intent.data = Uri.parse("mailto:")
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(binding.resources.getString(R.string.article_report_email)))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, body)
        binding.context.startActivity(intent)
    }

    /**
     * Joins the first words of the text with single spaces, ending with "..." when words were left out.
     * @param text the text to be cropped
     * @param wordCount how many words to include
     */
    private fun getFirstWords(text: String, wordCount: Int): String {
        // Splitting on runs of whitespace removes repeated spaces, so "a  b c d e f g" with
        // wordCount 5 becomes "a b c d e...". A text of five words or fewer comes back whole, with
        // no "...".
        return text.split("\\s+".toRegex()).joinToString(" ", limit = wordCount)
    }

}
