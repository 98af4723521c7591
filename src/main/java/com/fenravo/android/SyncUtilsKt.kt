package com.fenravo.android

import com.fenravo.android.extensions.await
import com.fenravo.android.extensions.logi
import com.fenravo.android.time.Duration
import com.fenravo.android.time.Timestamp
import mu.KLogger
import mu.KotlinLogging

//region Sync
internal val syncLogger: KLogger = KotlinLogging.logger {}

/**
 * Lets Unit syncs signal completion with a bare done().
 */
fun SyncContext<Unit>.done() = done(Unit)

/**
 * Executes asynchronous code synchronously.
 * If body is finished, the function will return and execution will continue.
 *
 * WARNING: This method will block the current thread if the executed body is long running
 *
 * @param body The body that will be called. call done, when finished
 * @return the value the body will return when done was called
 */
fun <T> sync(
    body: SyncContext<T>.() -> Unit
): T {
    val context = SyncContext<T>()
    // body runs on the calling thread; if it calls done before returning, the wait below returns
    // at once.
    context.body()
    // No time limit: this blocks forever if done is never called.
    context.latch.await()
    return context.result.valueOrThrow {
        IllegalStateException("sync: the value has not been set")
    }
}

/**
 * Executes asynchronous code synchronously.
 * If body is finished, or when timeout has expired the function will return and execution will continue.
 *
 * WARNING: This method will block the current thread if the executed body is long running
 *
 * @param body The body that will be called. call done, when finished
 * @param timeout when this time is over, this function will return
 * @return a wrapper object, holding the result of the body, or the timeout when no value
 *         was assigned.
 */
fun <T> sync(timeout: Duration, body: SyncContext<T>.() -> Unit): SyncResult<T> {
    val context = SyncContext<T>()
    context.body()
    context.latch.await(timeout)
    // done may still run later and overwrite result; the value returned is the one read here.
    return context.result
}

/**
 * Executes asynchronous code synchronously.
 * If body is finished, the function will return and execution will continue.
 *
 * WARNING: This method will block the current thread if the executed body is long running
 *
 * @param tag name that will be used in log message if INFO log level is enabled for [syncLogger]
 * @param body The body that will be called. call done, when finished
 * @return the value the body will return when done was called
 */
fun <T> sync(
    tag: String,
    body: SyncContext<T>.() -> Unit
): T  = sync<T> {
    // The logged finish time is when body returns, not when done is called, so asynchronous work
    // after body is outside that window.
    if (syncLogger.isInfoEnabled) {
        // logging time is expensive, so we check logging level before

        val now = Timestamp.RelativeTime.now()
        body()
        Unit.logi(syncLogger) { "$tag: started at $now, finished at ${Timestamp.RelativeTime.now()}" }
    } else {
        body()
    }
}

/**
 * Executes asynchronous code synchronously.
 * If body is finished, or when timeout has expired the function will return and execution will continue.
 *
 * WARNING: This method will block the current thread if the executed body is long running
 *
 * @param tag name that will be used in log message if INFO log level is enabled for [syncLogger]
 * @param body The body that will be called. call done, when finished
 * @param timeout when this time is over, this function will return
 * @return a wrapper object, holding the result of the body, or the timeout when no value
 *         was assigned.
 */
fun <T> sync(
    tag: String,
    timeout: Duration,
    body: SyncContext<T>.() -> Unit
): SyncResult<T> {
    return sync<T>(timeout) {
        if (syncLogger.isInfoEnabled) {
            val now = Timestamp.RelativeTime.now()
            body()
            Unit.logi(syncLogger) { "$tag: started at $now, finished at ${Timestamp.RelativeTime.now()}" }
        } else {
            body()
        }
    }

}

/**
 * @param [exception] creates exception, that will be thrown in case of timeout
 * @return Value assigned in SyncContext
 */
fun <T> SyncResult<T>.valueOrThrow(exception: () -> Exception): T = when (this) {
    // Timeout throws the supplied exception; Completed returns its value even when that value is
    // null.
    SyncResult.Timeout -> throw exception()
    is SyncResult.Completed<T> -> value
}

/**
 * @return Value assigned in SyncContext or null in case of timeout
 */
fun <T> SyncResult<T>.valueOrNull(): T? = when (this) {
    // A Completed null and a Timeout both give null; check the SyncResult itself to tell them
    // apart.
    SyncResult.Timeout -> null
    is SyncResult.Completed<T> -> value
}
//endregion
