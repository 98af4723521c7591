/*
 * Data-binding adapter that lets layouts set the checked state of
 * ImageViewWithCheckMarkLinearLayout through the checkedImageViewIsChecked attribute.
 */
@file:JvmName("ImageViewWithCheckMarkLinearLayoutKt")

package com.fenravo.snap.checkedimageview

import androidx.databinding.BindingAdapter

import com.bumptech.glide.request.RequestOptions

private val tagRequestOptions = RequestOptions()
    .centerInside()
    .placeholder(R.drawable.checked_image_view_placeholder)
    .error(R.drawable.checked_image_view_placeholder)

@BindingAdapter("checkedImageViewIsChecked")
fun checkedImageViewIsChecked(viewWithCheckMarkLinearLayout: ImageViewWithCheckMarkLinearLayout, isChecked: Boolean) {
    // Goes through setChecked, so the check mark and the color filter refresh at once.
    viewWithCheckMarkLinearLayout.setChecked(isChecked)
}
