package com.fenravo.android.extensions

import com.fenravo.android.time.Duration

import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture

/**
 * Creates and executes a one-shot action that becomes enabled after the given [duration].
 */
fun ScheduledExecutorService.schedule(
    duration: Duration,
    task: () -> Unit
): ScheduledFuture<*> = schedule(Runnable(task), duration.value, duration.timeUnit)
