/*
 * Renders a citation row. On bind, the Data's text reader is run with the binding's context to
 * produce the displayed text, and LinkSelectionMovementMethod is set on the citation view. Data
 * pairs the article with that reader and compares both in equals, while its hash comes from the
 * reader alone.
 */
package fi.hs.android.article.delegate

import android.content.Context
import com.fenravo.android.extensions.getContext
import com.fenravo.android.function.Reader
import fi.hs.android.article.ArticleDelegate
import fi.hs.android.article.Wrapper
import fi.hs.android.article.databinding.ArticleBodyCitationBinding
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.ui.LinkSelectionMovementMethod
import fi.hs.android.recyclerviewsegment.HashCode
import fi.hs.android.recyclerviewsegment.hashCodeOf

class ArticleBodyCitationDelegate(wrapper: Wrapper) :
        ArticleDelegate<ArticleBodyCitationDelegate.Data, ArticleBodyCitationBinding>(ArticleBodyCitationInflater, wrapper) {

    override fun onBindData(binding: ArticleBodyCitationBinding, data: Data) {
        binding.citation.run {
            // The reader runs on every bind, so the text is rebuilt with the current context each
            // time.
            text = data.text.invoke(binding.getContext())
            movementMethod = LinkSelectionMovementMethod
        }
    }

    class Data(
        private val article: Article,
        text: Reader<Context, CharSequence>) : HashCode {
        val text: Reader<Context, CharSequence> = text

        /**
         * The hash is computed once, from text only. Objects that are equal share the same text,
         * so their hashes agree as equals requires.
         */
        private val hashCodeDelegate = hashCodeOf(text)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (article != other.article) return false
            if (text != other.text) return false
            return true
        }

        override fun hashCode(): Int {
            return hashCodeDelegate.hashCode()
        }

        override fun toString(): String {
            return "Data(article=$article, text=$text)"
        }
    }
}
