package com.fenravo.snap.checkedimageview

/**
 * Binding adapter of checked_image_view: shows a tag's square picture from its address. A missing
 * address leaves the view's picture as it is.
 */
open class TagPictureLoader {
    open fun checkedImageViewImageUrl(view: ImageViewWithCheckMarkLinearLayout, url: String?) {
        url?.let { view.imageUrl = it }
    }
}
