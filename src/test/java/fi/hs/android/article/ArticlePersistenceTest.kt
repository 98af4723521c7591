package fi.hs.android.article

import fi.hs.android.common.api.db.articlesBaseDir
import fi.hs.android.common.api.model.ArticleBodyPart
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Saved articles: read through the app's ArticleDatabase from the stand-in's /boa article endpoint and kept for offline reading. */
@RunWith(RobolectricTestRunner::class)
class ArticlePersistenceTest {
    private val articles = StandInArticles()

    @Test
    fun savedArticleIsReadFromTheStandInAndKeptForOfflineReading() {
        val article = articles.await(articles.database(saved = setOf("1002")).getArticle("1002"))
        assertEquals("1002", article.id)
        assertTrue(article.body.isNotEmpty() && article.body.all { it is ArticleBodyPart.Paragraph })

        // The saved article's copy is written under the articles' base dir and served without the network
        val copy = File(articles.context.articlesBaseDir.articleDir("1002"), "article.json")
        repeat(50) { if (!copy.exists()) Thread.sleep(100) }
        assertTrue(copy.exists())
        articles.offline = true
        assertEquals(article.mainHeader, articles.await(articles.database(saved = setOf("1002")).getArticle("1002")).mainHeader)
    }
}
