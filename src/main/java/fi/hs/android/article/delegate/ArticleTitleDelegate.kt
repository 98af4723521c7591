/*
 * Base for title rows. onBindData passes the section title to setViewContent, which sets the text,
 * enables link handling, and hides the root when the text ends up empty. Subclasses only supply
 * the TextView. Data is a plain class whose HashCode comes from the section title alone.
 */
package fi.hs.android.article.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.fenravo.android.extensions.visibleIf
import fi.hs.android.article.ArticleDelegate
import fi.hs.android.article.Wrapper
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.ui.LinkSelectionMovementMethod
import fi.hs.android.recyclerviewsegment.HashCode
import fi.hs.android.recyclerviewsegment.hashCodeOf

abstract class ArticleTitleDelegate<B : ViewDataBinding>(
    inflater: (LayoutInflater, ViewGroup, Boolean, DataBindingComponent) -> B,
    wrapper: Wrapper
) : ArticleDelegate<ArticleTitleDelegate.Data, B>(inflater, wrapper) {
    override fun onBindData(binding: B, data: Data) {
        setViewContent(binding, data.sectionTitle)
    }

    abstract val B.titleView: TextView

    fun setViewContent(binding: B, text: String?) {
        val titleView = binding.titleView
        titleView.text = text
        titleView.movementMethod = LinkSelectionMovementMethod
        // The check reads titleView.text after assignment, so both a null and an empty string hide
        // the row.
        binding.root.visibleIf { titleView.text.isNotEmpty() }
    }

    /**
     * Titles with the same text share a HashCode even when the articles differ.
     */
    class Data(val article: Article, val sectionTitle: String) :
        HashCode by hashCodeOf(sectionTitle)
}
