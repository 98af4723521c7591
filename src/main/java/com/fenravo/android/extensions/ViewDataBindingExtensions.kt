package com.fenravo.android.extensions

import android.content.Context
import android.content.res.Resources

import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding

/**
 * Returns a [Context] instance that is associated with [this]. The [Context]
 * can be used to get application-specific resources and classes.
 */
inline val ViewDataBinding.context: Context get() = root.context

/**
 * Returns a [Resources] instance for the application's package.
 */
inline val ViewDataBinding.resources: Resources get() = context.resources

/**
 * Returns a localized string from the application's resources for the specified [id].
 */
fun ViewDataBinding.getString(@StringRes id: Int): String = resources.getString(id)

/**
 * Returns a localized CharSequence from the application's resources for the specified [id].
 */
fun ViewDataBinding.getText(@StringRes id: Int): CharSequence = resources.getText(id)

/**
 * The developer-supplied tag for this view. This is a low-memory way
 * to keep track of information without having to create a specialized
 * subclass. Defaults to `null`. Comparable to [View.getTag]/[View.setTag].
 */
var ViewDataBinding.tag: Any?
    get() = root.tag
    set(value) {
        // Stored on the binding's root view, not on the binding. It shares that view's tag slot,
        // so anything else that sets root's tag overwrites this value, and reads return whatever
        // was set last.
        root.tag = value
    }
