package com.fenravo.android.extensions

import com.fenravo.android.time.Duration
import java.util.concurrent.CountDownLatch

/** Waits at most [timeout]; true when the count reached zero. */
fun CountDownLatch.await(timeout: Duration): Boolean = await(timeout.value, timeout.timeUnit)
