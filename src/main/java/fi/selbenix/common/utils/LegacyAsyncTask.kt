package fi.selbenix.common.utils

import fi.selbenix.common.ExecutorPool
import fi.selbenix.common.Optional
import fi.selbenix.common.rx.subscribeBy
import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.disposables.Disposable
import fi.selbenix.rxjava.schedulers.Schedulers
import java.util.concurrent.Executor

object LegacyAsyncTask {
    /**
     * Replacement for the deprecated Android AsyncTask. Runs [backgroundBlock] on [executor], or on the
     * IO scheduler if no executor is given, and passes its result to [mainBlock] on the UI executor.
     */
    @JvmOverloads
    @JvmStatic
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
                .subscribeBy(
                        onSuccess = {
                            @Suppress("UNCHECKED_CAST")
                            mainBlock(it.value as T)
                        })
    }

    @JvmOverloads
    @JvmStatic
    fun voidAsyncTask(backgroundBlock: () -> Unit,
                      mainBlock: () -> Unit,
                      executor: Executor? = null): Disposable {
        // Java callers' blocks may return null for Unit; the main block takes no value.
        return asyncTask({ backgroundBlock(); Unit },
                mainBlock = { mainBlock() },
                executor)
    }

    @JvmStatic
    fun voidAsyncTask(backgroundBlock: () -> Unit,
                      executor: Executor? = null): Disposable {
        return voidAsyncTask(backgroundBlock, mainBlock = {}, executor = executor)
    }

    /** Background work for Java callers, returning a value. */
    interface ThreadBackgroundWork<T> {
        fun doInBackground(): T
    }

    /** Work for Java callers taking a value; its return value is ignored. */
    interface Work<T, R> {
        fun call(value: T): R
    }

    /** Work for Java callers without a value. */
    interface VoidWork {
        fun call(): Void?
    }

    @JvmOverloads
    @JvmStatic
    fun <T> asyncTask(backgroundWork: ThreadBackgroundWork<T>, mainWork: Work<T, Void?>,
                      executor: Executor? = null): Disposable =
        asyncTask({ backgroundWork.doInBackground() }, { value: T -> mainWork.call(value); Unit }, executor)

    @JvmOverloads
    @JvmStatic
    fun voidAsyncTask(backgroundWork: VoidWork, mainWork: VoidWork, executor: Executor? = null): Disposable =
        voidAsyncTask({ backgroundWork.call(); Unit }, { mainWork.call(); Unit }, executor)
}
