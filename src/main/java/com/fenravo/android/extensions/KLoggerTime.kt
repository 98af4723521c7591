package com.fenravo.android.extensions

import com.fenravo.android.time.Timestamp
import mu.KLogger

/** Runs [block] and logs how long it took, at debug level. */
fun <T> KLogger.time(tag: String, block: () -> T): T {
    val start = Timestamp.RelativeTime.now()
    return block().also { debug { "$tag took ${start.elapsedMs}ms" } }
}
