/*
 * Binds a plain body paragraph; the inherited ArticleParagraphDelegate does the work, and this
 * class only names the text view in the generated layout that holds the paragraph.
 */
package fi.hs.android.article.delegate

import fi.hs.android.article.Wrapper
import fi.hs.android.article.databinding.ArticleBodyParagraphBinding
import fi.hs.android.common.ui.textviews.CustomSpanTextView

class ArticleBodyParagraphDelegate(wrapper: Wrapper) : ArticleParagraphDelegate<ArticleBodyParagraphBinding>(ArticleBodyParagraphBinding::inflate, wrapper) {
    override val ArticleBodyParagraphBinding.paragraphView: CustomSpanTextView
        get() = paragraph
}
