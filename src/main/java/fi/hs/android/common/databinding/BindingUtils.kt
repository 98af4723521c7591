/*
 * Helpers that apply bound values to views: they switch visibility between VISIBLE, GONE and
 * INVISIBLE, forward text and layout-parameter changes to extension functions, and set
 * drawable-state flags on CustomStateView. Float overloads truncate to Int and delegate to the Int
 * versions, and every state setter ends with refreshDrawableState so the new flags take effect.
 */
package fi.hs.android.common.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes

import com.fenravo.android.extensions.isTrue
import com.fenravo.android.extensions.setLayoutGravity
import com.fenravo.android.extensions.setLayoutParamsHeight
import com.fenravo.android.extensions.setLayoutParamsMarginBottom
import com.fenravo.android.extensions.setLayoutParamsMarginTop
import com.fenravo.android.extensions.setLayoutParamsWeight
import com.fenravo.android.extensions.setLayoutParamsWidth
import com.fenravo.android.extensions.textOrGone

import fi.hs.android.common.ui.CustomStateView

import kotlin.reflect.KMutableProperty1

import mu.KotlinLogging

/**
 * Sets the text, then asks for a new layout pass so the view's size can follow the new text.
 */
fun setTextAndRequestLayout(textView: TextView, text: String?) {
    textView.text = text
    textView.requestLayout()
}

fun viewVisibleIf(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Visibility depends on what isTrue makes of string?.isNotBlank(), which is null when the string
 * is null.
 */
fun viewVisibleIfNotBlank(view: View, string: String?) = viewVisibleIf(view, string?.isNotBlank().isTrue())

fun viewVisibleUnless(view: View, gone: Boolean) = viewVisibleIf(view, !gone)

/**
 * Unlike viewVisibleIf, this hides with INVISIBLE, so the view keeps its place in the layout.
 */
fun viewInvisibleIf(view: View, invisible: Boolean) = viewInvisibleUnless(view, !invisible)

fun viewInvisibleUnless(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

// Collapses the height as well, so a hidden list takes no space
fun recyclerViewVisibleIf(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
    // Showing again sets the height to WRAP_CONTENT, so any fixed height set earlier is lost.
    view.setLayoutParamsHeight(if (visible) ViewGroup.LayoutParams.WRAP_CONTENT else 0)
}

fun textOrGone(view: TextView, string: String?) = view.textOrGone(string)

/**
 * toInt truncates toward zero, so 12.7f becomes 12 before it reaches the Int overload.
 */
fun setLayoutWidth(view: View, width: Float) {
    setLayoutWidth(view, width.toInt())
}

fun setLayoutHeight(view: View, height: Float) {
    setLayoutHeight(view, height.toInt())
}

fun setLayoutWidth(view: View, width: Int) = view.setLayoutParamsWidth(width)

fun setLayoutHeight(view: View, height: Int) = view.setLayoutParamsHeight(height)

fun setLayoutWeight(v: View, weight: Float) = v.setLayoutParamsWeight(weight)

fun setLayoutMarginTop(v: View, margin: Float) = setLayoutMarginTop(v, margin.toInt())

fun setLayoutMarginTop(v: View, margin: Int) {
    v.setLayoutParamsMarginTop(margin)
}

fun setLayoutMarginBottom(v: View, margin: Float) = setLayoutMarginBottom(v, margin.toInt())

fun setLayoutMarginBottom(v: View, margin: Int) {
    v.setLayoutParamsMarginBottom(margin)
}

fun setLayoutGravity(v: View, gravity: Int) = v.setLayoutGravity(gravity)

@Suppress("SelfAssignment")
fun stateNegative(v: View, negative: Boolean) {
    // A view that is not a CustomStateView is left unchanged, with no error.
    if (v is CustomStateView) {
        // Correct image will be set in refresh View
        v.stateNegative = negative
        v.refreshDrawableState()
    }
}

@Suppress("SelfAssignment")
fun stateChecked(v: View, checked: Boolean) {
    if (v is CustomStateView) {
        // Correct image will be set in refresh View
        v.stateChecked = checked
        v.refreshDrawableState()
    }
}

@Suppress("SelfAssignment")
fun stateHighlight(v: View, highlight: Boolean) {
    if (v is CustomStateView) {
        v.stateHighlight = highlight
        v.refreshDrawableState()
    }
}

/**
 * Maps each section theme name to the CustomStateView flag for it. stateSectionTheme writes all of
 * these flags on every call.
 */
val sectionThemeToStateFunctionMap: Map<String, KMutableProperty1<CustomStateView, Boolean>> = mapOf(
    "news" to CustomStateView::stateSectionThemeNews,
    "feature" to CustomStateView::stateSectionThemeFeature,
    "lifestyle" to CustomStateView::stateSectionThemeLifestyle,
    "local" to CustomStateView::stateSectionThemeLocal,
    "business" to CustomStateView::stateSectionThemeBusiness
)

@Suppress("SelfAssignment")
fun stateSectionTheme(v: View, theme: String?) {
    if (v is CustomStateView) {
        // Splits the entries into the one whose key equals theme and all the others. A null or
        // unknown theme, such as "sport", leaves trueSections empty, so every flag becomes false.
        // Map keys are unique, so at most one flag ends up true.
        val (trueSections, falseSections) = sectionThemeToStateFunctionMap
            .entries
            .partition { (sectionName, _) ->
                sectionName == theme
            }

        for ((_, stateFunction) in trueSections) {
            stateFunction.set(v, true)
        }

        for ((_, stateFunction) in falseSections) {
            stateFunction.set(v, false)
        }

        // The refresh runs only after all five flags are written, so one call covers the whole
        // change.
        v.refreshDrawableState()
    }
}

fun imageResourceId(imageView: ImageView, @DrawableRes resId: Int) = imageView.setImageResource(resId)

@Suppress("unused")
val logger = KotlinLogging.logger {}
