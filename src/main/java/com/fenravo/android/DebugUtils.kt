package com.fenravo.android

fun <T> ifRelease(ifRelease: () -> T): IfRelease<T> =
    IfRelease(ifRelease)

/**
 * Called with the throwable before the release fallback runs; when null, nothing is reported.
 */
var fenravoExceptionTracker:((Throwable)->Unit)? = null

/**
 * @param ifRelease will be invoked whenever when in RELEASE build and after invoking crash tracker if registered.
 */
fun <T> throwIfDebug(throwable: Throwable, ifRelease: () -> T):T = ifRelease(
    ifRelease = {
        fenravoExceptionTracker?.invoke(throwable)
        ifRelease()
    }
).otherwise {
    throw throwable
}

/**
 * The release fallback does nothing and returns Unit.
 */
fun throwIfDebug(throwable: Throwable) = throwIfDebug(throwable) {}

/**
 * The reason is wrapped in an IllegalArgumentException.
 */
fun <T> throwIfDebug(reason: String, ifRelease: () -> T) =
    throwIfDebug(IllegalArgumentException(reason), ifRelease)

fun throwIfDebug(reason: String) =  throwIfDebug(reason) {}

/** @see IfRelease and throw */
fun <T> T?.orThrowIfDebug(reason: String, ifRelease: () -> T): T =
    this ?: throwIfDebug(reason, ifRelease)

/** @see IfRelease and throw */
fun <T> T?.orThrowIfDebug(throwable: Throwable, ifRelease: () -> T): T =
    this ?: throwIfDebug(throwable, ifRelease)


/**
 * Similar to [orThrowIfDebug]: when in debug, throws the failure of this [Result];
 * otherwise returns null in case of failure.
 */
fun<R> Result<R>.getOrThrowIfDebug(): R? =
    ifRelease(
        ifRelease = { getOrNull() }
    ).otherwise {
        // The debug path rethrows the stored failure.
        getOrThrow()
    }

/**
 * Always false, so any branch guarded by it never runs.
 */
inline val isDebug: Boolean
    get() = false
