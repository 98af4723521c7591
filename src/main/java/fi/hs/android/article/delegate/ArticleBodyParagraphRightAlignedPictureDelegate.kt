/*
 * Puts the picture on the right of the flowing paragraphs, using the right-aligned layout. Every
 * hook returns or sets the field with the same role in that layout's generated binding, so the
 * base class drives both variants the same way.
 */
package fi.hs.android.article.delegate

import android.view.View
import android.widget.TextView
import fi.hs.android.article.Wrapper
import fi.hs.android.article.databinding.ArticleBodyParagraphRightAlignedPictureBinding
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.model.BoaPicture
import fi.hs.android.common.ui.FlowTextView

class ArticleBodyParagraphRightAlignedPictureDelegate(wrapper: Wrapper)
    : ArticleBodyParagraphAlignedPictureDelegate<ArticleBodyParagraphRightAlignedPictureBinding>(
    ArticleBodyParagraphRightAlignedPictureBinding::inflate, wrapper
) {
    override fun getPictureView(
        binding: ArticleBodyParagraphRightAlignedPictureBinding
    ): View = binding.bodyPicture

    override fun getFlowTextView(
        binding: ArticleBodyParagraphRightAlignedPictureBinding
    ): FlowTextView = binding.flowText

    /**
     * Returns the text view inside the nested caption binding, not the nested binding itself.
     */
    override fun getPictureCaptionView(
        binding: ArticleBodyParagraphRightAlignedPictureBinding
    ): TextView = binding.pictureCaption.text

    override fun setVarPicture(
        binding: ArticleBodyParagraphRightAlignedPictureBinding,
        picture: BoaPicture
    ) {
        // Only sets the binding variable; nothing else reads it here.
        binding.picture = picture
    }

    override fun setVarArticle(
        binding: ArticleBodyParagraphRightAlignedPictureBinding,
        article: Article
    ) {
        binding.article = article
    }
}
