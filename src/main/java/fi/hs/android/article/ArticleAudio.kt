package fi.hs.android.article

import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.model.ArticleBodyPart

/**
 * Text to speech reads an article's body text: articles with paragraphs, other than advertorials and
 * whole-page (total HTML) ones.
 */
val Article.isAudioCompliant: Boolean
    get() = layoutModel != Article.LayoutModel.ARTICLE_LAYOUT_ADVERT &&
        layoutModel != Article.LayoutModel.ARTICLE_LAYOUT_TOTALHTML &&
        body.any { it is ArticleBodyPart.Paragraph }
