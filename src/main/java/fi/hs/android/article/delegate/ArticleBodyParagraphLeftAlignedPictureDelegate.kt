/*
 * Puts the picture on the left of the flowing paragraphs. It inflates the left-aligned layout and
 * maps each abstract hook of the shared aligned-picture delegate onto a field of that layout's
 * generated binding.
 */
package fi.hs.android.article.delegate

import android.view.View
import android.widget.TextView
import fi.hs.android.article.Wrapper
import fi.hs.android.article.databinding.ArticleBodyParagraphLeftAlignedPictureBinding
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.model.BoaPicture
import fi.hs.android.common.ui.FlowTextView

class ArticleBodyParagraphLeftAlignedPictureDelegate(wrapper: Wrapper)
    : ArticleBodyParagraphAlignedPictureDelegate<ArticleBodyParagraphLeftAlignedPictureBinding>(
    ArticleBodyParagraphLeftAlignedPictureBinding::inflate, wrapper
) {
    override fun getPictureView(
        binding: ArticleBodyParagraphLeftAlignedPictureBinding
    ): View = binding.bodyPicture

    override fun getFlowTextView(
        binding: ArticleBodyParagraphLeftAlignedPictureBinding
    ): FlowTextView = binding.flowText

    /**
     * The caption is a nested binding; its text view is the one that receives the link movement
     * method.
     */
    override fun getPictureCaptionView(
        binding: ArticleBodyParagraphLeftAlignedPictureBinding
    ): TextView = binding.pictureCaption.text

    override fun setVarPicture(
        binding: ArticleBodyParagraphLeftAlignedPictureBinding,
        picture: BoaPicture
    ) {
        // Only sets the binding variable; the layout's own expressions decide how the picture is
        // shown.
        binding.picture = picture
    }

    override fun setVarArticle(
        binding: ArticleBodyParagraphLeftAlignedPictureBinding,
        article: Article
    ) {
        binding.article = article
    }
}
