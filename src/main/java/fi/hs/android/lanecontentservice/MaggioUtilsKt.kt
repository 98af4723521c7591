/*
 * Shared logger, plus an executor helper that logs task exceptions instead of leaving them in the
 * discarded Future.
 */
@file:JvmName("MaggioUtilsKt")

package fi.hs.android.lanecontentservice

import mu.KLogger
import mu.KotlinLogging
import java.util.concurrent.ExecutorService

internal val logger: KLogger = KotlinLogging.logger {}

fun ExecutorService.submitWithExceptionHandling(task: () -> Unit) {
    this.submit {
        try {
            task()
        } catch (e: Exception) {
            logger.warn(e) { "Task failed" }
        }
    }
}
