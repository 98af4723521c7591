/*
 * Binds PersonalTagsData into a tag stripe layout. The suggestedTags flag is fixed per instance
 * and decides whether the adapter shows its extra item.
 */
package fi.hs.android.personal.tags

import android.view.ViewGroup
import com.fenravo.android.extensions.visibleIf
import fi.hs.android.personal.databinding.PersonalTagsStripeBinding
import fi.hs.android.recyclerviewsegment.BindingDelegate

abstract class PersonalTagsDelegate(val suggestedTags: Boolean) :
        BindingDelegate<PersonalTagsData, PersonalTagsStripeBinding>(PersonalTagsStripeBinding::inflate) {
    override fun initBinding(root: ViewGroup, binding: PersonalTagsStripeBinding) {
        super.initBinding(root, binding)

        binding.personalTagsView.run {
            adapter.showAddTagsItem = suggestedTags
        }
    }

    override fun onBind(binding: PersonalTagsStripeBinding, value: PersonalTagsData) {
        // Provider and analytics are assigned before tags because the tags setter triggers the
        // rebind that reads them.
        with(binding.personalTagsView.adapter) {
            componentProvider = value.componentProvider
            analytics = value.analytics
            tags = value.tags
        }

        binding.personalTagsView.visibleIf { value.tags.isNotEmpty() }

        binding.data = value
    }
}
