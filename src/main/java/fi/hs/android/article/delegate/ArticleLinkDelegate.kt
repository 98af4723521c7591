/*
 * Renders one related-article link row: data binding shows the Link, and a tap on the container
 * opens that article with a RELATED source built from the page id. Data takes its HashCode from
 * the link id alone, so two entries for the same article share it even when their page ids differ.
 */
package fi.hs.android.article.delegate

import com.fenravo.android.extensions.activity
import fi.hs.android.article.ArticleDelegate
import fi.hs.android.article.Wrapper
import fi.hs.android.article.databinding.ArticleLinkBinding
import fi.hs.android.common.api.analytics.ArticleSource
import fi.hs.android.common.api.model.Link
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.recyclerviewsegment.HashCode
import fi.hs.android.recyclerviewsegment.hashCodeOf

class ArticleLinkDelegate(
    private val componentProvider: ComponentProvider,
    wrapper: Wrapper
) : ArticleDelegate<ArticleLinkDelegate.Data, ArticleLinkBinding>(ArticleLinkBinding::inflate, wrapper) {
    override fun onBindData(binding: ArticleLinkBinding, data: Data) {
        binding.link = data.link
        // The listener reads data captured at bind time. If the view has no activity, the tap does
        // nothing.
        binding.container.setOnClickListener { view ->
            view.activity?.let { activity ->
                activity.startActivity(
                    componentProvider.createArticleActivityIntent(
                        view.context,
                        data.link.id,
                        ArticleSource.Builder.RELATED(data.pageId).build()
                    )
                )
            }
        }
    }

    /**
     * Factory that callers use to build the row's Data from a link and an optional page id.
     */
    fun data(link: Link, pageId: String?) = Data(link, pageId)

    data class Data(val link: Link, val pageId: String?) : HashCode by hashCodeOf(link.id)
}
