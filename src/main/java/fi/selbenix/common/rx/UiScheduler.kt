package fi.selbenix.common.rx

import fi.selbenix.common.ExecutorPool
import fi.selbenix.rxjava.Scheduler
import fi.selbenix.rxjava.schedulers.Schedulers

/**
 * Scheduler for work that must run on the UI thread.
 */
object UiScheduler {
    val scheduler: Scheduler = Schedulers.from(ExecutorPool.uiExecutor)
}
