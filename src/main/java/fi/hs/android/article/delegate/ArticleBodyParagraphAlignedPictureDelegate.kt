/*
 * Lays out a picture beside a block of paragraphs in a FlowTextView, and leaves it to subclasses
 * to say which generated binding fields hold the picture, caption and text. The code runs in two
 * stages. initBinding runs once per binding and attaches a layout listener to the picture view.
 * onBindData runs for each item: it sets the binding variables, gives the caption link handling,
 * and joins every paragraph into one spannable for the flow text.
 */
package fi.hs.android.article.delegate

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.fenravo.android.extensions.context
import com.fenravo.android.function.Reader
import fi.hs.android.article.ArticleDelegate
import fi.hs.android.article.Wrapper
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.model.BoaPicture
import fi.hs.android.common.ui.FlowTextView
import fi.hs.android.common.ui.LinkSelectionMovementMethod
import fi.hs.android.recyclerviewsegment.HashCode
import fi.hs.android.recyclerviewsegment.hashCodeOf

abstract class ArticleBodyParagraphAlignedPictureDelegate<B : ViewDataBinding>(
    inflater: (LayoutInflater, ViewGroup?, Boolean, DataBindingComponent?) -> B,
    wrapper: Wrapper
) : ArticleDelegate<ArticleBodyParagraphAlignedPictureDelegate.Data, B>(inflater, wrapper) {
    /**
     * The HashCode implementation comes from picture.id alone, so items with the same picture but
     * different paragraphs report the same hash.
     */
    data class Data(
        val article: Article,
        val picture: BoaPicture,
        val paragraphs: List<Reader<Context, CharSequence>>
    ) : HashCode by hashCodeOf(picture.id)

    override fun initBinding(root: ViewGroup, binding: B) {
        super.initBinding(root, binding)
        /**
         * The listener fires on every layout pass, so the old and new bounds are compared first; a
         * pass that leaves the picture where it was causes no extra redraw.
         */
        getPictureView(binding).addOnLayoutChangeListener {
                _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->

            if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                // Redraws the flow text each time the picture moves or resizes.
                getFlowTextView(binding).invalidate()
            }
        }
    }

    override fun onBindData(binding: B, data: Data) {
        setVarPicture(binding, data.picture)
        setVarArticle(binding, data.article)
        getPictureCaptionView(binding).movementMethod = LinkSelectionMovementMethod
        // Each paragraph is a Reader, resolved with the binding's context at bind time. Paragraphs
        // A, B and C become "A\n\nB\n\nC", with no separator before the first. An empty list gives
        // empty content.
        getFlowTextView(binding).content = data
            .paragraphs
            .foldIndexed(SpannableStringBuilder()) { i, builder, paragraph ->
                if (i > 0) builder.append("\n\n")
                builder.append(paragraph(binding.context))
            }
    }

    /**
     * onBindData uses these hooks on every bind, and initBinding uses the picture view and flow
     * text view once; each subclass maps them to its own binding.
     */
    abstract fun setVarPicture(binding: B, picture: BoaPicture)
    abstract fun setVarArticle(binding: B, article: Article)
    abstract fun getPictureCaptionView(binding: B): TextView
    abstract fun getPictureView(binding: B): View
    abstract fun getFlowTextView(binding: B) : FlowTextView
}
