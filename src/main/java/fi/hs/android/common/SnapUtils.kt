/*
 * Small Android helpers: pull-to-refresh setup, routing of link strings to caller callbacks,
 * animation checks and visibility animations, device id strings and device type checks. The link
 * router tries the article pattern, then the search pattern, then the URI scheme. The chosen
 * callback's Boolean is returned as whether the link was handled.
 */
package fi.hs.android.common

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.iid.InstanceID
import com.fenravo.android.colorFromAttr
import com.fenravo.android.extensions.isTrue
import java.math.BigInteger
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

fun SwipeRefreshLayout.setup(listener: () -> Unit) {
    // The spinner uses the theme's brand color attribute, and each refresh gesture calls listener.
    setColorSchemeColors(context.colorFromAttr(R.attr.snap_color_brand_1))
    setOnRefreshListener { listener() }
}

fun String.parseHsUrl(
    articleUrl: (articleId: String) -> Boolean,
    searchUrl: (query: String) -> Boolean,
    http: (url: String) -> Boolean,
    mailto: (uri: Uri) -> Boolean,
    whatsapp: (uri: Uri) -> Boolean,
    nonUrl: (url: String) -> Boolean
): Boolean {
    // This captures the digits after "art-" up to a dot. It is tried first, so an article link
    // never reaches the search or scheme branches.
    val artikkeliPattern = Regex("https?://www.hs.fi/.*art-(\\d+)\\.")
    val hakuPattern = Regex("https?://www.hs.fi/haku.*query=(.*)")
    val artikkeliId = artikkeliPattern.find(this)?.groupValues?.get(1)
    if (!artikkeliId.isNullOrEmpty()) {
        return articleUrl(artikkeliId)
    }
    val searchQuery = hakuPattern.find(this)?.groupValues?.get(1)
    if (!searchQuery.isNullOrEmpty()) {
        // The group holds everything after query=, including any later parameters, and is decoded
        // as UTF-8 and trimmed; for example, "a%20b+c" becomes "a b c".
        val decodedQuery = URLDecoder.decode(searchQuery, StandardCharsets.UTF_8.name()).trim()
        return searchUrl(decodedQuery)
    }
    val uri = Uri.parse(this)
    // An unknown or missing scheme gives null and falls to nonUrl. A scheme callback that returns
    // false is returned as it is, without trying nonUrl.
    val wasHandled = when (uri.scheme.orEmpty()) {
        "http", "https" -> http(this)
        "mailto" -> mailto(uri)
        "whatsapp" -> whatsapp(uri)
        else -> null
    }
    return wasHandled ?: kotlin.run { nonUrl(this) }
}

/**
 * This is true only between the start and end of an attached animation, and false when the view
 * has no animation.
 */
fun View.isAnimating(): Boolean =
    (animation?.let { it.hasStarted() && !it.hasEnded() }).isTrue()

val Context.instanceId: String
    get() = InstanceID.getInstance(this).id

val Context.instanceHexId: String
    get() = instanceId.toByteArray().let { String.format("%x", BigInteger(1, it)) }

fun Context.isPhone() = deviceType == DeviceType.PHONE

fun Context.isTablet() = deviceType == DeviceType.TABLET

// Calling this on a `when` turns it into an expression, so the compiler requires it to be exhaustive.
fun Any?.assertExhaustive() {}

object SnapUtils {
    /** One notification per article: a repeated push, the reader and the save service all use this id. */
    fun articleNotificationId(articleId: String): Int = articleId.hashCode()

    /**
     * Shows [view] with [inAnimation] or hides it (GONE) after [outAnimation]; a view already in the
     * asked state is left as it is.
     */
    fun animateVisibilityChange(show: Boolean, view: View, @AnimRes inAnimation: Int, @AnimRes outAnimation: Int) {
        val isShown = view.visibility == View.VISIBLE
        // INVISIBLE counts as not shown: asking to show it animates it in, while asking to hide it
        // does nothing.
        if (show == isShown) return
        if (show) {
            view.visibility = View.VISIBLE
            view.startAnimation(AnimationUtils.loadAnimation(view.context, inAnimation))
        } else {
            // The view stays visible while the out animation runs and becomes GONE only when it
            // ends.
            view.startAnimation(AnimationUtils.loadAnimation(view.context, outAnimation).apply {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) = Unit
                    override fun onAnimationRepeat(animation: Animation) = Unit
                    override fun onAnimationEnd(animation: Animation) {
                        view.visibility = View.GONE
                    }
                })
            })
        }
    }
}
