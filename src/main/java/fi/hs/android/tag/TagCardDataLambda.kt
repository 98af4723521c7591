/*
 * Turns a possibly null tag into the card's checked-image data and sets it on the binding, falling
 * back to a dummy value when no tag is given.
 */
package fi.hs.android.tag

import com.fenravo.snap.checkedimageview.CheckedImageViewData
import fi.hs.android.database.boa.TagModel
import fi.hs.android.tag.databinding.TagCardBinding

class TagCardDataLambda(val binding: TagCardBinding, val delegate: TagCardDelegate) :
    (TagModel?) -> Unit {
    override fun invoke(value: TagModel?) {
        binding.checkedImageViewData = value?.let {
            CheckedImageViewData.create(delegate.userTagsService, it)
        } ?: CheckedImageViewData.dummy
    }
}
