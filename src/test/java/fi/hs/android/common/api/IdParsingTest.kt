/*
 * Checks that article ids are read from deep links and web paths, and that ids travel in intents
 * as plain string extras. The three private extension properties wrap string-extra delegates in
 * the id converters. Reading one turns the stored string into an id, and writing one stores the
 * id's string under the same key.
 */
package fi.hs.android.common.api

import android.content.Intent
import com.fenravo.android.intentString
import com.fenravo.android.intentStringOpt
import fi.hs.android.common.utils.BoaLinkHandling
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

private var Intent.articleId: ArticleId by toArticleId(intentString("articleId"))
private var Intent.editionId: EditionId by intentString("editionId").toEditionId()
/**
 * The optional delegate gives null while the extra is missing and an EditionId once it is put.
 */
private var Intent.optEditionId: EditionId? by intentStringOpt("optEditionId").toEditionIdOpt()

@RunWith(RobolectricTestRunner::class)
class IdParsingTest {

    @Test
    fun idsFromDeepLinksAndWebLinks() {
        assertEquals(ArticleId("2000009"),
            BoaLinkHandling.getArticleIdFromDeepLink("uutiset://article/2000009")?.let(::ArticleId))
        assertEquals(ArticleId("2000010"),
            BoaLinkHandling.getArticleIdFromUrl("/kotimaa/art-2000010.html")?.let(::ArticleId))
        // A path with no article id in it gives null.
        assertNull(BoaLinkHandling.getArticleIdFromUrl("/kotimaa/"))
    }

    @Test
    fun idsTravelAsStringsInIntents() {
        val intent = Intent()
        intent.articleId = ArticleId("123")
        intent.editionId = EditionId("e-5")
        assertEquals("123", intent.getStringExtra("articleId"))
        assertEquals(ArticleId("123"), intent.articleId)
        assertEquals(EditionId("e-5"), intent.editionId)
        assertNull(intent.optEditionId)
        intent.putExtra("optEditionId", "e-6")
        assertEquals(EditionId("e-6"), intent.optEditionId)
    }

}
