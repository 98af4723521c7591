@file:JvmName("LegacyAsyncTask")

package fi.selbenix.common.utils

import fi.selbenix.common.ExecutorPool
import fi.selbenix.common.Optional
import fi.selbenix.common.rx.subscribeBy
import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.disposables.Disposable
import fi.selbenix.rxjava.schedulers.Schedulers
import java.util.concurrent.Executor

/**
 * Replacement for the deprecated Android AsyncTask. Runs [backgroundBlock] on [executor], or on the
 * IO scheduler if no executor is given, and passes its result to [mainBlock] on the UI executor.
 */
@JvmOverloads
fun <T> asyncTask(backgroundBlock: () -> T,
                  mainBlock: (T) -> Unit = {},
                  executor: Executor? = null): Disposable {
    // Unit is only a trigger. The work starts on the scheduler from the first observeOn.
    return Single.just(Unit)
            .observeOn(executor?.let { Schedulers.from(executor) } ?: Schedulers.io())
            .map {
                // Wrapping in Optional lets T be nullable, since the Single cannot carry a null
                // value.
                Optional(backgroundBlock())
            }
            .observeOn(Schedulers.from(ExecutorPool.uiExecutor))
            .subscribeBy({ },
                    onSuccess = {
                        mainBlock(it.value)
                    })
}

@JvmOverloads
fun voidAsyncTask(backgroundBlock: () -> Unit,
                  mainBlock: () -> Unit,
                  executor: Executor? = null): Disposable {
    return asyncTask(backgroundBlock,
            mainBlock = { mainBlock() },
            executor)
}

fun voidAsyncTask(backgroundBlock: () -> Unit,
                  executor: Executor? = null): Disposable {
    return voidAsyncTask(backgroundBlock, mainBlock = {}, executor = executor)
}
