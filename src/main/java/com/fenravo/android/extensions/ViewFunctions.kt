package com.fenravo.android.extensions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

// Function forms of the properties in ViewExtensions.kt and ViewDataBindingExtensions.kt.

fun View.getActivity(): Activity? = activity

fun View.setLayoutParamsHeight(height: Int) {
    layoutParamsHeight = height
}

fun View.setLayoutParamsWidth(width: Int) {
    layoutParamsWidth = width
}

fun View.setLayoutParamsWeight(weight: Float) {
    layoutParamsWeight = weight
}

fun View.setLayoutParamsMarginTop(margin: Int) {
    layoutParamsMarginTop = margin
}

fun View.setLayoutParamsMarginBottom(margin: Int) {
    layoutParamsMarginBottom = margin
}

fun View.setLayoutGravity(gravity: Int?) {
    layoutGravity = gravity
}

fun ViewGroup.LayoutParams.setGravity(gravity: Int?) {
    this.gravity = gravity
}

fun TextView.getTextSizePx(): Float = textSizePx

fun ViewDataBinding.getContext(): Context = context

/** This view or the first descendant of type [T], searched depth-first. */
inline fun <reified T : View> View.findAnyChildOfType(): T? = findAnyChild { it is T } as T?

/** Items changed in place are not cross-faded. */
fun RecyclerView.disableChangeAnimation() {
    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
}
