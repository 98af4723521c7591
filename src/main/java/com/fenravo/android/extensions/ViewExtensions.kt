/*
 * Helpers for Android views that cover visibility switching, walking and searching the view tree,
 * typed access to layout params, lazy view and binding lookups, observable subscriptions kept as
 * view tags, and TextView text-or-hide setters. Tree walks and searches go through
 * ViewGroup.children, which copies the current children into a list first. Every layout-param
 * property uses one delegate that casts the view's layoutParams to the params type declaring the
 * property, so the view's params must be of that type.
 */
package com.fenravo.android.extensions

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.Subscription
import info.ljungqvist.yaol.android.runAndOnChangeOnMain
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty

/**
 * Calls [operation] for every view in the tree, children before their parent.
 */
fun View.traverseViewTree(operation: (View) -> Unit) {
    // Views that are not ViewGroups skip the recursion and only get the operation.
    if (this is ViewGroup)
        children.forEach {
            it.traverseViewTree(operation)
        }
    operation(this)
}

/**
 * Returns this view or the first descendant matching [predicate], searched depth-first.
 */
fun View.findAnyChild(predicate: (view: View) -> Boolean): View? {
    if (predicate(this)) {
        return this
    }
    if (this is ViewGroup) {
        var result: View? = null
        // any stops at the first child whose subtree has a match, so later siblings are not
        // searched; result carries the match out of the lambda.
        children.asSequence().any {
            it.findAnyChild(predicate)?.let {
                result = it
                true
            } ?: false
        }
        return result
    }
    return null
}

/**
 * Because this is built on traverseViewTree, body runs on matching descendants before matching
 * ancestors.
 */
inline fun View.forEachChildIf(crossinline predicate: (view: View) -> Boolean, crossinline body: (view: View) -> Unit) {
    traverseViewTree {
        if (predicate(it))
            body(it)
    }
}

/**
 * Returns Unit, unlike visibleIf, which returns the view for chaining; neither helper ever uses
 * INVISIBLE.
 */
inline fun View.goneIf(predicate: () -> Boolean) {
    if (predicate()) gone() else visible()
}

inline fun View.visibleIf(predicate: () -> Boolean) = apply {
    if (predicate()) visible() else gone()
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

/**
 * Counts as destroyed when no activity can be reached from the view's context.
 */
fun View.isActivityDestroyedOrFinishing() = activity?.isFinishingOrDestroyed ?: true

val View.activity get() = context?.activity

val View.appCompatActivity get() = context?.appCompatActivity

/**
 * Every get and set works on the view's current layoutParams, so values never go stale.
 */
fun <LP: ViewGroup.LayoutParams, V> layoutParamsDelegate(lpProperty: KMutableProperty1<LP, V>): ReadWriteProperty<View, V> =
        object : ReadWriteProperty<View, V> {
            override fun getValue(thisRef: View, property: KProperty<*>): V = lpProperty.get(thisRef.layoutParams as LP)

            override fun setValue(thisRef: View, property: KProperty<*>, value: V) {
                // The same params object is changed in place and then assigned back, because
                // assignment is what makes the view react.
                val lp = thisRef.layoutParams as LP
                lpProperty.set(lp, value)
                // this will request a layout and hence a measure pass
                thisRef.layoutParams = lp
            }
        }

/**
 * For example, layoutParamsHeight = 0 sets height to 0 on the params and triggers the layout pass
 * described above.
 */
var View.layoutParamsHeight: Int by layoutParamsDelegate(ViewGroup.LayoutParams::height)
var View.layoutParamsWidth: Int by layoutParamsDelegate(ViewGroup.LayoutParams::width)

// layout delegates and properties
var View.layoutParamsWeight: Float by layoutParamsDelegate(LinearLayout.LayoutParams::weight)
/**
 * These margin properties need the view's params to be MarginLayoutParams or a subclass.
 */
var View.layoutParamsMarginTop: Int by layoutParamsDelegate(ViewGroup.MarginLayoutParams::topMargin)
var View.layoutParamsMarginBottom: Int by layoutParamsDelegate(ViewGroup.MarginLayoutParams::bottomMargin)
@Suppress("MemberVisibilityCanBePrivate")
var View.layoutParamsMarginRight: Int by layoutParamsDelegate(ViewGroup.MarginLayoutParams::rightMargin)
@Suppress("MemberVisibilityCanBePrivate")
var View.layoutParamsMarginLeft: Int by layoutParamsDelegate(ViewGroup.MarginLayoutParams::leftMargin)

var View.layoutGravity: Int? by layoutParamsDelegate(ViewGroup.LayoutParams::gravity)

// view & view binding properties
fun <T: View> View.view(@IdRes id: Int) = lazy { findViewById<T>(id) }
/**
 * Same as view except for the nullable type; the lookup runs once, on first access, and its result
 * is cached, so later tree changes are not seen.
 */
fun <T: View> View.viewOpt(@IdRes id: Int) = lazy { findViewById<T?>(id) }

/**
 * If no binding is attached at first access, the cached null is kept.
 */
fun <B: ViewDataBinding> View.binding(): Lazy<B?> = lazy { DataBindingUtil.findBinding<B>(this) }

// extension properties
val View.globalVisibleRect get() = Rect().apply { getGlobalVisibleRect(this) }

/**
 * Keeps the subscription to [enabled] as a tag of the view under [key],
 * closing the subscription previously stored there.
 */
inline fun <reified V: View, T> V.setObservable(@IdRes key: Int, enabled: Observable<T>, noinline onChange: V.(T) -> Unit) {
    (getTag(key) as? Subscription)?.close()
    // onChange runs with the view as receiver, and only the newest observable under this key
    // drives the view.
    setTag(key, enabled.runAndOnChangeOnMain { onChange(it) })
}

inline fun <V: View> V.removeFromParent(): V {
    // Does nothing when there is no parent or the parent is not a ViewGroup.
    parent?.viewGroup?.removeView(this)
    return this
}

inline val ViewParent.viewGroup get() = this as? ViewGroup

fun TextView.textOrGone(text: String?) {
    // let (not ?.let) is used so that null reaches the hide branch; a null text always hides the
    // view.
    text?.takeUnlessBlank().let {
        if (it == null) {
            gone()
        } else {
            setText(it)
            visible()
        }
    }
}

/**
 * A null resource id hides the view; otherwise the string is set and the view is shown.
 */
fun TextView.textOrGone(@StringRes textResId: Int?) {
    if (textResId == null) {
        gone()
    } else {
        setText(textResId)
        visible()
    }
}

/**
 * TextView.textSize is in pixels, not sp.
 */
val TextView.textSizePx get() = textSize
