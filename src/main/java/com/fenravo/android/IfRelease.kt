package com.fenravo.android

/**
 * Holds the release branch of [ifRelease]; [otherwise] gives the debug branch and runs the one
 * that applies to this build.
 */
class IfRelease<T>(private val ifRelease: () -> T) {
    fun otherwise(ifDebug: () -> T): T = if (isDebug) ifDebug() else ifRelease()
}

fun setFenravoExceptionTracker(tracker: (Throwable) -> Unit) {
    fenravoExceptionTracker = tracker
}
