/*
 * Binds an article's department and date header. It picks the modified or unmodified format string
 * and then fills each placeholder using the shared mapping.
 */
package fi.hs.android.article.delegate

import android.annotation.SuppressLint
import com.fenravo.android.extensions.context
import fi.hs.android.article.R
import fi.hs.android.article.Wrapper
import fi.hs.android.article.databinding.ArticleHeadDateBinding

class ArticleHeadDateDelegate(wrapper: Wrapper) :
    ArticleDefaultDelegate<ArticleHeadDateBinding>(
        ArticleHeadDateBinding::inflate, wrapper
    ) {

    @SuppressLint("SetTextI18n")
    override fun onBindData(binding: ArticleHeadDateBinding, data: Data) {
        binding.article = data.article

        val defaultLabel = if (data.article.modified) {
            binding.context.getString(R.string.article_head_date_modified_format)
        } else {
            binding.context.getString(R.string.article_head_date_unmodified_format)
        }

        // Replace each placeholder found in the format with its value
        val dateString = mapping.keys.fold(defaultLabel) { acc, key ->
            if (acc.contains(key)) {
                // replace swaps every occurrence of the key; for example, "{published_label}
                // {article_publish_date}" gets both tokens filled in the map's iteration order.
                acc.replace(
                    key,
                    (mapping[key]?.invoke(data.article, binding.context)) ?: acc
                )
            } else {
                // If a format leaves out a placeholder, that key adds nothing and the text carries
                // on unchanged.
                acc
            }
        }
        binding.formattedDate = dateString
    }
}
