/*
 * Replaces the app-wide exception tracker, which starts as a no-op.
 */
package com.fenravo.android.state

fun setTracker(exceptionTracker: ExceptionTracker) {
    tracker = exceptionTracker
}
