/*
 * Binds one tag item. A tap on the tag container opens that tag's activity, and either toggle
 * control flips the user's tag through UserTagsService.
 */
package fi.hs.android.article.delegate

import com.fenravo.android.extensions.context
import fi.hs.android.article.databinding.ArticleTagsItemBinding

object TagItemBinder : Bind<ArticleTagsItemBinding, TagItemData> {
    override fun invoke(binding: ArticleTagsItemBinding, data: TagItemData) {
        binding.data = data

        // Both the intent and startActivity use the binding's context, not the activity.
        binding.tagContainer.setOnClickListener {
            binding.context.startActivity(
                data.componentProvider.createTagActivityIntent(binding.context, data.tag.id)
            )
        }

        binding.toggle.setOnClickListener {
            data.userTagsService.toggle(data.tag.id)
        }

        // toggleLeft does the same as toggle, so either control flips the same tag id.
        binding.toggleLeft.setOnClickListener {
            data.userTagsService.toggle(data.tag.id)
        }
    }
}
