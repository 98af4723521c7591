/*
 * Holds the value a sync body reports; done stores it before releasing the waiting latch.
 */
package com.fenravo.android

import java.util.concurrent.CountDownLatch

class SyncContext<T> {

    internal var result : SyncResult<out T> = SyncResult.Timeout
    internal val latch = CountDownLatch(1)

    fun done(value: T) {
        result = SyncResult.Completed(value)
        latch.countDown()
    }
}
