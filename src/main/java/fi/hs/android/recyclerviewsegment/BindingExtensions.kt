/*
 * Composes data-binding inflater functions, optionally wrapping the LayoutInflater in a theme
 * before inflating.
 */
package fi.hs.android.recyclerviewsegment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.databinding.DataBindingComponent
import com.fenravo.android.extensions.withTheme

internal typealias RecyclerViewDataBindingInflater<B> = (LayoutInflater, ViewGroup?, Boolean, DataBindingComponent?) -> B

internal fun <B> RecyclerViewDataBindingInflater<B>.inflate(
    inflater: LayoutInflater,
    root: ViewGroup?,
    attachToRoot: Boolean,
    component: Any?
): B {
    // A null component passes through the cast, but a non-null value of another type throws
    // ClassCastException.
    return this(inflater, root, attachToRoot, component as DataBindingComponent?)
}

internal fun <B> RecyclerViewDataBindingInflater<B>.withTheme(@StyleRes themeRes: Int): RecyclerViewDataBindingInflater<B> {
    // The returned inflater themes whatever LayoutInflater it receives at call time and passes the
    // other arguments through unchanged.
    return { layoutInflater: LayoutInflater, root, attachToRoot, component ->
        this.inflate(
            layoutInflater.withTheme(themeRes),
            root,
            attachToRoot,
            component
        )
    }
}

internal fun <B> bindingInflaterWithTheme(inflater: RecyclerViewDataBindingInflater<B>, @StyleRes themeRes: Int?): RecyclerViewDataBindingInflater<B> {
    // A null themeRes gives back the same inflater, unwrapped, while a non-null id gives a themed
    // wrapper around it.
    return themeRes?.let { inflater.withTheme(it) } ?: inflater
}

internal fun <B, DBC> bindingInflaterWithComponent(
    bindingInflater: (LayoutInflater, ViewGroup?, Boolean, DBC) -> B,
    component: DBC
): (LayoutInflater, ViewGroup?, Boolean) -> B {
    // Fixes the component argument, so callers inflate with only the inflater, parent and
    // attachToRoot.
    return { inflater, parent, attachToRoot ->
        bindingInflater(inflater, parent, attachToRoot, component)
    }
}

internal fun <B> bindingInflaterWithComponent(bindingInflater: RecyclerViewDataBindingInflater<B>): RecyclerViewDataBindingInflater<B> {
    // This single-argument overload returns its argument unchanged.
    return bindingInflater
}
