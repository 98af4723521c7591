package fi.hs.android.audioservice

import fi.hs.android.common.api.model.ArticleBodyPart
import fi.hs.android.database.boa.toCrumbString

/**
 * Builds the text of a paragraph from its crumbs.
 */
object ParagraphCrumbText : (ArticleBodyPart.Paragraph) -> CharSequence {
    /**
     * Returns whatever toCrumbString yields; no trimming or filtering happens here.
     */
    override fun invoke(paragraph: ArticleBodyPart.Paragraph): CharSequence {
        return paragraph.crumbs.toCrumbString()
    }
}
