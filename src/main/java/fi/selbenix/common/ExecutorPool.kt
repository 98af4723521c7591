/*
 * Shared process-wide executors; each single-thread one runs its tasks one at a time in submission
 * order.
 */
package fi.selbenix.common

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object ExecutorPool {
    val uiExecutor: Executor = UiThreadExecutor
    val cpuExecutor: Executor = Executors.newSingleThreadExecutor()
    val cpuPoolExecutor: Executor = Executors.newCachedThreadPool()
    val fsExecutor: Executor = Executors.newSingleThreadExecutor()
    val networkCpuPool: Executor = Executors.newFixedThreadPool(10)
}
