/*
 * Base for paragraph rows. onBindData turns the Data's textReader into text using the binding's
 * context, then setViewContent shows that text, or hides the whole row when it is empty.
 * Subclasses only say which CustomSpanTextView holds the text. Each Data draws its HashCode from a
 * file-wide counter, so two Data with equal fields still get distinct values.
 */
package fi.hs.android.article.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.fenravo.android.extensions.context
import com.fenravo.android.extensions.gone
import com.fenravo.android.extensions.visible
import com.fenravo.android.function.Reader
import fi.hs.android.article.ArticleDelegate
import fi.hs.android.article.Wrapper
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.ui.LinkSelectionMovementMethod
import fi.hs.android.common.ui.textviews.CustomSpanTextView
import fi.hs.android.recyclerviewsegment.HashCode
import fi.hs.android.recyclerviewsegment.hashCodeOf

abstract class ArticleParagraphDelegate<B : ViewDataBinding>(
    inflater: (LayoutInflater, ViewGroup, Boolean, DataBindingComponent) -> B,
    wrapper: Wrapper
) : ArticleDelegate<ArticleParagraphDelegate.Data, B>(inflater, wrapper) {
    override fun onBindData(binding: B, data: Data) {
        // The text is built at bind time from the row's own context, so it reflects that context's
        // resources.
        setViewContent(binding, data.textReader(binding.context))
    }

    abstract val B.paragraphView: CustomSpanTextView

    fun setViewContent(binding: B, paragraphText: CharSequence) {
        val paragraphView = binding.paragraphView
        // Both branches reset the text and visibility, so a recycled row never keeps text or
        // visibility from a previous bind.
        if (paragraphText.isNotEmpty()) {
            paragraphView.text = paragraphText
            // Set together with the text so links inside the spanned paragraph react to touches.
            paragraphView.movementMethod = LinkSelectionMovementMethod
            binding.root.visible()
        } else {
            paragraphView.text = null
            binding.root.gone()
        }
    }

    data class Data(
        val article: Article,
        val textReader: Reader<Context, CharSequence>
    ) : HashCode by hashCodeOf(++dataId) // every instance gets a fresh hash code
}

/**
 * Shared by every Data of every paragraph subclass. It is incremented on each construction.
 */
private var dataId = 0
