/*
 * Turns the current fragment, theme resource and two flags into subscriptions that set the alpha
 * and tint of the given views' background drawables, switch the app bar behavior's inUse flag and
 * invalidate the views. The fragment observable is mapped once into a shared toolbar-state stream
 * that feeds the fade, app-bar and invalidate subscriptions. The mutated drawables list is also
 * shared: the fade path writes their alpha while the theme path writes their tint. The caller gets
 * the subscriptions and owns them.
 */
package fi.hs.android.article

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

import androidx.fragment.app.Fragment

import com.fenravo.android.ColorAttrWrapper
import com.fenravo.android.attrToColorAttrOrRes
import com.fenravo.android.extensions.withTheme

import fi.hs.android.common.R

import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.Subscription
import info.ljungqvist.yaol.android.runAndOnChangeOnMain

val backgroundColor: ColorAttrWrapper = attrToColorAttrOrRes(R.attr.snap_color_header_bg)

fun setupArticleActivityToolbarHandler(
    context: Context,
    fragmentObservable: Observable<out Fragment?>,
    themeObservable: Observable<Int?>,
    useTransparentBackgroundObservable: Observable<Boolean>,
    textToSpeechActiveObservable: Observable<Boolean>,
    appBarLayout: NestedWebViewAppBarLayout?,
    fadingViews: List<View>
): List<Subscription> {
    val mutableDrawables = fadingViews.mutableDrawables()
    val toolbarStateObservable = fragmentObservable.toolbarStateObservable()
    // The app-bar entry is null when there is no layout or behavior, so filterNotNull drops it and
    // the list can hold four or five subscriptions.
    return listOf(
        toolbarStateObservable.fadeViews(
            mutableDrawables,
            useTransparentBackgroundObservable,
            textToSpeechActiveObservable
        ),
        toolbarStateObservable.appBarBehavior(appBarLayout),
        toolbarStateObservable.invalidate(fadingViews),
        themeObservable.themeViews(context, mutableDrawables),
        themeObservable.invalidate(fadingViews)
    ).filterNotNull()
}

/**
 * Subscribed to both the toolbar-state and theme streams, so the views are invalidated whenever
 * the values that change their drawables' alpha or tint change.
 */
fun Observable<*>.invalidate(
    fadingViews: List<View>
): Subscription = runAndOnChangeOnMain {
    fadingViews.forEach {
        it.invalidate()
    }
}

/**
 * Maps the fragment to a ToolbarFragment, switches to that fragment's own state observable through
 * flatMap, then converts the result to a ToolbarState.
 */
fun Observable<out Fragment?>.toolbarStateObservable(): Observable<ToolbarState> = map(Fragment?::toToolbarFragment)
    .flatMap(ToolbarFragment?::toToolbarState)
    .map(ToolbarState?::fromToolbarState)

/**
 * Views with no background are skipped, so this list can be shorter than the views list; mutate
 * keeps alpha and tint changes from reaching other drawables that share the same constant state.
 */
fun List<View>.mutableDrawables(): List<Drawable> =
    mapNotNull { it.background?.mutate() }

fun Observable<out ToolbarState?>.fadeViews(
    mutableDrawables: List<Drawable>,
    useTransparentBackgroundObservable: Observable<Boolean>,
    textToSpeechActiveObservable: Observable<Boolean>
): Subscription = map(ToolbarState?::toToolbarAlpha)
    .map(Pair<Float, ToolbarState?>::toAlphaValue)
    .join(
        useTransparentBackgroundObservable,
        textToSpeechActiveObservable,
        ::combineFadeState
    )
    .runAndOnChangeOnMain { alpha: Int ->
        mutableDrawables.forEach { it.alpha = alpha }
    }

fun Observable<out ToolbarState?>.appBarBehavior(
    appBarLayout: NestedWebViewAppBarLayout?
): Subscription? = appBarLayout?.internalBehavior?.let { behavior ->
    map(ToolbarState?::toInUseFlag).runAndOnChange { inUse -> behavior.inUse = inUse }
}

fun Observable<Int?>.themeViews(
    context: Context,
    mutableDrawables: List<Drawable>
): Subscription = runAndOnChangeOnMain {
    // A null theme resolves the colour against the plain context; otherwise the themed context is
    // used, and the same colour tints every drawable.
    backgroundColor.get(it?.let { context.withTheme(it) } ?: context).let { bgColor ->
        mutableDrawables.forEach { it.setTint(bgColor) }
    }
}
