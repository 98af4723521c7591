/*
 * Binds article body list items: the ordered variant shows an ordinal marker before the text, the
 * unordered one only the text, and both set LinkSelectionMovementMethod on the text view. Data
 * carries the ordinal and a reader that builds the text from the binding's context.
 */
package fi.hs.android.article.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.fenravo.android.extensions.context
import com.fenravo.android.function.Reader
import fi.hs.android.article.ArticleDelegate
import fi.hs.android.article.Wrapper
import fi.hs.android.article.databinding.ArticleBodyListOrderedBinding
import fi.hs.android.article.databinding.ArticleBodyListUnorderedBinding
import fi.hs.android.common.ui.LinkSelectionMovementMethod
import fi.hs.android.recyclerviewsegment.HashCode
import fi.hs.android.recyclerviewsegment.hashCodeOf

/**
 * Shared by all Data instances; each construction increments it.
 */
private var dataId = 0

abstract class ArticleBodyListDelegate<B : ViewDataBinding>(
        inflater: (LayoutInflater, ViewGroup?, Boolean, DataBindingComponent?) -> B,
        wrapper: Wrapper)
    : ArticleDelegate<ArticleBodyListDelegate.Data, B>(inflater, wrapper) {

    open class AbstractUnordered(wrapper: Wrapper)
        : ArticleBodyListDelegate<ArticleBodyListUnorderedBinding>(ArticleBodyListUnorderedBinding::inflate, wrapper) {

        override fun onBindData(binding: ArticleBodyListUnorderedBinding, data: Data) {
            binding.paragraph = data.paragraph(binding.context)
            binding.textView.movementMethod = LinkSelectionMovementMethod
        }
    }

    open class AbstractOrdered(wrapper: Wrapper)
        : ArticleBodyListDelegate<ArticleBodyListOrderedBinding>(ArticleBodyListOrderedBinding::inflate, wrapper) {

        override fun onBindData(binding: ArticleBodyListOrderedBinding, data: Data) {
            // Ordinal 3 shows as "3.".
            binding.ordinal = "${data.ordinal}."
            binding.paragraph = data.paragraph(binding.context)
            binding.textView.movementMethod = LinkSelectionMovementMethod
        }
    }

    data class Data(
        val ordinal: Int,
        val paragraph: Reader<Context, CharSequence>) : HashCode {

        /**
         * Runs before hashCodeDelegate is set, so the first Data hashes from 1 and the second from
         * 2.
         */
        init {
            dataId++ // Every item gets its own id, so each one has a distinct hash code.
        }

        /** Delegate [HashCode] implementation. */
        private val hashCodeDelegate: HashCode = hashCodeOf(dataId)
        /**
         * Hash ignores ordinal and paragraph, while equals stays the data-class comparison of
         * those fields.
         */
        override fun hashCode() = hashCodeDelegate.hashCode()
    }
}
