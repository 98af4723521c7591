/*
 * Binds the article's tag strip. It reads tag spacing from resources, sets a TagsLayoutManager,
 * and fills the RecyclerView with a TagsSegment adapter. The segment gets the component provider
 * and user-tags service that this delegate holds, for per-tag actions. Data is a plain tag list
 * whose Visibility is created as visible.
 */
package fi.hs.android.article.delegate

import com.fenravo.android.extensions.context
import fi.hs.android.article.ArticleDelegate
import fi.hs.android.article.R
import fi.hs.android.article.Wrapper
import fi.hs.android.article.databinding.ArticleTagsContainerBinding
import fi.hs.android.article.ui.TagsLayoutManager
import fi.hs.android.common.api.UserTagsService
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.providers.Tag
import fi.hs.android.recyclerviewsegment.Visibility

class ArticleTagsContainerDelegate(
    private val componentProvider: ComponentProvider,
    private val userTagsService: UserTagsService,
    wrapper: Wrapper
) : ArticleDelegate<ArticleTagsContainerDelegate.Data, ArticleTagsContainerBinding>(
    ArticleTagsContainerBinding::inflate,
    wrapper
) {
    override fun onBindData(binding: ArticleTagsContainerBinding, data: Data) {
        // Pixel sizes are destructured in list order: the first entry is horizontal, the second
        // vertical.
        val (horizontalSpacing, verticalSpacing) = binding.context.resources.run {
            listOf(
                R.dimen.article_tag_horizontal_spacing,
                R.dimen.article_tag_vertical_spacing,
            ).map(::getDimensionPixelSize)
        }
        val manager = TagsLayoutManager(horizontalSpacing, verticalSpacing)
        binding.tagContainer.layoutManager = manager
        // The layout manager and adapter are replaced on every bind, so no tag state carries over
        // from an earlier Data.
        binding.tagContainer.adapter = TagsSegment(
            data.tags,
            componentProvider ,
            userTagsService
        ).adapter()
    }

    fun data(tags: List<Tag>) = Data(tags)

    /**
     * Visibility.create(true) is passed whatever the list holds, including an empty one.
     */
    data class Data(val tags: List<Tag>) : Visibility by Visibility.create(true)
}
