package fi.hs.android.tag

import fi.hs.android.common.api.UserTagsService
import fi.hs.android.database.boa.TagModel
import fi.hs.android.recyclerviewsegment.BindingDelegate
import fi.hs.android.tag.databinding.TagCardBinding
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.Subscription

/**
 * The card above a tag's feed: the tag with its follow toggle, bound whenever the tag loads.
 */
class TagCardDelegate(val userTagsService: UserTagsService) :
    BindingDelegate<Observable<TagModel?>, TagCardBinding>(TagCardBinding::inflate) {

    override fun onBind(binding: TagCardBinding, value: Observable<TagModel?>) {
        (binding.root.getTag(R.id.tag) as? Subscription)?.close()
        binding.root.setTag(R.id.tag, value.runAndOnChange(TagCardDataLambda(binding, this)))
    }
}
