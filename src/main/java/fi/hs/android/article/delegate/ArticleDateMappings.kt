/*
 * Turns an article into the strings of its date line: a fixed published label from resources, and
 * the publish and modified timestamps. The timestamps are read as milliseconds since the epoch and
 * formatted in Finnish style, with day, month and hour unpadded and minutes in two digits, so 9:05
 * reads 9.05. Each call builds its own SimpleDateFormat, so no formatter instance is shared
 * between calls.
 */
package fi.hs.android.article.delegate

import android.content.Context
import fi.hs.android.article.HELSINKI_TIME_ZONE
import fi.hs.android.article.R
import fi.hs.android.common.api.model.Article
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates of the article head, e.g. 15.6.2024 klo 9.00, in Helsinki time. */
private fun formatDate(timestamp: Long): String =
    SimpleDateFormat("d.M.yyyy 'klo' H.mm", Locale("fi")).apply { timeZone = HELSINKI_TIME_ZONE }.format(Date(timestamp))

object PublishedLabelMapping : (Article, Context) -> String {
    // The article is ignored; only the string resource is returned.
    override fun invoke(article: Article, context: Context): String = context.getString(R.string.generic_published_label)
}

object ArticlePublishDateMapping : (Article, Context) -> String {
    override fun invoke(article: Article, context: Context): String = formatDate(article.publishDate)
}

object ArticleModifiedDateMapping : (Article, Context) -> String {
    override fun invoke(article: Article, context: Context): String = formatDate(article.modifiedDate)
}
