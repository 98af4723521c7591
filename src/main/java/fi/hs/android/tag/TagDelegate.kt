/*
 * Binds one tag row in a recycler segment. The row's checked state merges a shared set of clicked
 * tag ids with the user-tags service's own state for that tag. Tapping the title opens that tag's
 * page.
 */
package fi.hs.android.tag

import com.fenravo.snap.checkedimageview.CheckedImageViewData
import fi.hs.android.common.api.UserTagsService
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.providers.Tag
import fi.hs.android.recyclerviewsegment.BindingDelegate
import fi.hs.android.tag.databinding.TagItemBinding
import info.ljungqvist.yaol.MutableObservable

class TagDelegate(val componentProvider: ComponentProvider, val userTagsService: UserTagsService) :
    BindingDelegate<TagDelegate.Data, TagItemBinding>(TagItemBinding::inflate) {
    override fun onBind(binding: TagItemBinding, value: Data) {
        // Shown as checked if the tag was clicked in this list or the service reports it as set.
        // For example, a tag that is in clickedTags but not yet confirmed by the service still
        // shows as checked.
        binding.data = CheckedImageViewData.create(
            userTagsService, value.tag,
            value.clickedTags
                .map {
                    it.contains(value.tag.id)
                }
                .join(userTagsService.isSetObservable(value.tag.id)) { alwaysChecked, isSelected ->
                    alwaysChecked || isSelected
                },
            { _, _ ->
                value.clickedTags.value = value.clickedTags.value + value.tag.id
            }
        )
        binding.tagTitle.setOnClickListener {
            it.context.startActivity(
                componentProvider.createTagActivityIntent(it.context, value.tag.id)
            )
        }
        // The inner image view is not clickable and draws no colour, so the row's own data and
        // listeners control what is shown.
        binding.checkedView.checkedImageView.showColor = false
        binding.checkedView.checkedImageView.isClickable = false
    }

    data class Data(val tag: Tag, val clickedTags: MutableObservable<Set<String>>)
}
