/*
 * Builds share content for articles and a start-of-day helper. shareTextForArticle turns an
 * Article into a ShareText. getOpenShareIntent wraps that in a chooser intent in which Facebook
 * packages receive only the url through replacement extras, while other targets get the full text.
 */
package fi.hs.android.article

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.fenravo.android.extensions.isNotNullOrBlank

import fi.hs.android.common.api.model.Article

import java.util.Calendar
import java.util.TimeZone

object ArticleUtils {

    /**
     * Clears hour, minute, second and millisecond in the given zone, so a time of 15:30 Helsinki
     * time maps to 00:00:00.000 of that same Helsinki day; passing a different zone can move the
     * result to another calendar day.
     */
    fun startOfDay(date: Long, timeZone: TimeZone = HELSINKI_TIME_ZONE): Long {
        return Calendar.getInstance(timeZone).also {
            it.timeInMillis = date
            it[Calendar.HOUR_OF_DAY] = 0
            it[Calendar.MINUTE] = 0
            it[Calendar.SECOND] = 0
            it[Calendar.MILLISECOND] = 0
        }.timeInMillis
    }

    /**
     * Returns null when the article has no share url. Otherwise storyLogo "A" with listTitle "B"
     * gives "A | B: url", either one alone gives "A: url", and neither gives just the url; blank
     * values count as absent.
     */
    fun shareTextForArticle(article: Article): ShareText? {
        return article.shareUrl?.let { shareUrl ->
            logger.debug { "url exists: $shareUrl" }

            val text = buildString {
                val prefix = if (article.storyLogo.isNotNullOrBlank() && article.listTitle.isNotNullOrBlank()) {
                    "${article.storyLogo} | ${article.listTitle}"
                } else if (article.storyLogo.isNotNullOrBlank()) {
                    "${article.storyLogo}"
                } else if (article.listTitle.isNotNullOrBlank()) {
                    "${article.listTitle}"
                } else null
                if (prefix != null) {
                    append(prefix)
                    append(": ")
                }
                append(shareUrl)
            }

            logger.debug { "text = $text, url = $shareUrl" }
            ShareText(text, shareUrl)
        }
    }

    data class ShareText(val text: String, val url: String)

    /**
     * Open share menu with facebook replacements intent
     */
    fun getOpenShareIntent(shareText: ShareText?, context: Context): Intent? {
        return shareText?.let {
            logger.debug { "Opening share intent" }

            val sendIntent: Intent = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, shareText.text)

            val openShare = Intent.createChooser(
                sendIntent, context.getString(R.string.generic_share_label)
            )

            // Facebook packages get the bare url instead of the full text
            val sendPackageNames = context.packageManager
                .getInstalledPackages(0)
                .map { it.packageName }
                .filter { it.startsWith("com.facebook.") }
                .takeIf { it.isNotEmpty() }
            // Every Facebook package name maps to the same bundle, whose EXTRA_TEXT is the bare
            // url; when none is installed the chooser is returned without replacement extras.
            if (sendPackageNames != null) {
                val urlBundle = Bundle().apply {
                    putString(Intent.EXTRA_TEXT, shareText.url)
                }
                val extras = Bundle().apply {
                    sendPackageNames.forEach {
                        putBundle(it, urlBundle)
                    }
                }
                openShare.putExtra(Intent.EXTRA_REPLACEMENT_EXTRAS, extras)
            } else openShare
        }
    }
}
