package com.fenravo.android

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import com.fenravo.android.extensions.postDelayed
import com.fenravo.android.time.Duration
import mu.KLogger
import mu.KotlinLogging

/**
 * Created on first use and bound to the main looper, so every runInUi call runs on the UI thread
 * whatever thread posts it.
 */
val handler: Handler
    by lazy { Handler(Looper.getMainLooper()) }

val pass = Unit

internal val logger: KLogger = KotlinLogging.logger {}

/**
 *  @param [delayMs] - [Long] - delay in milliseconds before execution, if positive value.
 */
fun runInUi(delayMs: Long, r: Runnable) {
    // Zero or negative delays post at once instead of scheduling.
    if (delayMs > 0) {
        handler.postDelayed(delayMs, r)
    } else {
        handler.post(r)
    }
}


/**
 *  @param [delay] - [Duration] - delay before execution, if positive value.
 */
fun runInUi(delay: Duration, r: Runnable) {
    runInUi(delay.toMilliseconds, r)
}


/**
 *  Add action to UI thread.
 */
fun runInUi(f: () -> Unit) {
    runInUi(0, f)
}

/**
 *  Add action to UI thread - may be delayed.
 */
fun runInUi(delayMs: Long, f: () -> Unit) {
    if (delayMs > 0) {
        handler.postDelayed(delayMs, f)
    } else {
        // A new Runnable wraps f on each call, so cancelRunInUi cannot remove this post.
        handler.post { f() }
    }
}


/**
 *  Add action to UI thread - may be delayed.
 */
fun runInUi(delay: Duration, f: () -> Unit) {
    runInUi(delay.toMilliseconds, f)
}

fun cancelRunInUi(r: Runnable) {
    // Removes only pending posts of this exact Runnable instance; ones already run are unaffected.
    handler.removeCallbacks(r)
}


/**
 * Returns the receiver typed as non-null, or throws RuntimeException carrying reason when it is
 * null.
 */
fun <T> T?.isNonNull(reason: String = "Value expected to be non-null is NULL"): T {
    return this ?: throw RuntimeException(reason)
}


val <T> T?.isNull: Boolean
    get() = this == null

val <T> T?.isNotNull: Boolean
    get() = !isNull


// region Predicates

/**
 * Returns a predicate that is true if the collection is not empty.
 * ```kotlin
 * if (lists.any(isNotEmpty())) {
 *  ...
 * }
 * ```
 */
fun <T> isNotEmpty(): (Collection<T>) -> Boolean = Collection<T>::isNotEmpty

fun <T> identity(): (T) -> T = { it }

//region String.parseHtmlColor

/**
 *  Short colors (#RGB, #RGBA) are expanded to their full form before parsing.
 *  In case an illegal pattern is found, error will be logged and null will be returned
 *
 *  @return [Int] or null
 */
fun String.parseHtmlColor(): Int? = (if (matches(Regex("#[0-9a-fA-F]{3,4}"))) {
    // Drops the '#', moves a trailing alpha digit to the front and doubles each hex digit, so
    // "#abc" becomes "#aabbcc" and "#abcd" becomes "#ddaabbcc".
    drop(1).let { if (it.length == 4) it.takeLast(1) + it.dropLast(1) else it }
        .flatMap { listOf(it, it) }.joinToString(prefix = "#", separator = "")
} else {
    this
}).let {
    try {
        Color.parseColor(it)
    } catch (e: IllegalArgumentException) {
        logger.warn(e) { "could not parse color $it" }
        null
    }
}
//endregion
