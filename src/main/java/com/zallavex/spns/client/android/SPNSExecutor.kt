/*
 * Runs the library's background tasks one at a time and reports their results on the main thread.
 * Core size 0 with a maximum of 1 and an unbounded queue means a single worker thread is started
 * on demand, runs queued tasks in order, and exits after 30 idle seconds. submit wraps each
 * Callable in a future whose done hook posts the result or failure to the listener through a
 * main-looper Handler. The conditional path first runs a configuration task and then, if a
 * condition holds, submits the real task as a second job.
 */
package com.zallavex.spns.client.android

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.FutureTask
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class SPNSExecutor private constructor() : ThreadPoolExecutor(
        0, 1, 30, UNIT, LinkedBlockingQueue(), SPNSExecutor.SPNSExecutorThreadFactory()) {

    private inner class SPNSExecutorFutureTask<ResultType: ListenerType, ListenerType>(callable: Callable<ResultType>, val listener: SPNSListener<ListenerType>?)
        : FutureTask<ResultType>(callable) {

        override fun done() {
            super.done()

            if (listener == null) {
                return
            }
            
            val handler = Handler(Looper.getMainLooper())

            try {
                val result = get()
                handler.post { listener.onSuccess(result) }
            } catch (e: ExecutionException) {
                // ExecutionException wraps what the task threw; the listener gets that inner
                // cause, or the wrapper itself if it has none.
                var cause: Throwable? = e.cause
                if (cause == null) {
                    cause = e
                }
                val finalCause = cause
                handler.post { listener.onFailure(finalCause) }
            } catch (e: InterruptedException) {
                handler.post { listener.onFailure(e) }
            }

        }
    }

    /**
     * Used as the listener of the configuration task, so the wrapped task can only be queued after
     * that task has finished.
     */
    private inner class SPNSConditionalTaskListener<ResultType: ListenerType, ListenerType>(
            val task: Callable<ResultType>, val condition: () -> Boolean, val listener: SPNSListener<ListenerType>?)
        : SPNSTaskListener() {

        // the task is considered whether or not the config update succeeded
        override fun onSuccess() {
            executeTaskConditionally()
        }

        override fun onFailure(cause: Throwable) {
            executeTaskConditionally()
        }

        private fun executeTaskConditionally() {

            var pass = false;

            // If the condition throws, the listener gets the exception and the task is not
            // submitted.
            try {
                pass = condition()
            } catch (ex: Exception) {
                listener?.onFailure(ex)
            }

            if (pass) {
                submit(task, listener)
            }
        }
    }

    private class SPNSExecutorThreadFactory : ThreadFactory {

        override fun newThread(runnable: Runnable): Thread {
            // Threads are daemon and lowest priority, so they never keep the process alive.
            val thread = Thread(runnable)
            thread.name = "SPNS background thread"
            thread.isDaemon = true
            thread.priority = Thread.MIN_PRIORITY
            return thread
        }
    }

    fun <ResultType: ListenerType, ListenerType> submit(task: Callable<ResultType>, listener: SPNSListener<ListenerType>?) {
        execute(SPNSExecutorFutureTask(task, listener))
    }

    fun <ResultType: ListenerType, ListenerType> executeTask(task: SPNSBackgroundTask<ResultType>,
                                                                    listener: SPNSListener<ListenerType>? = null) {
        submit(task, listener)
    }

    fun <ListenerType> executeTaskConditionallyAfterConfigUpdate(context: Context,
                                                                        preferences: SPNSGlobalPreferences,
                                                                        task: () -> ListenerType, condition: () -> Boolean,
                                                                        listener: SPNSListener<ListenerType>?) {
        executeTask(SPNSConfigurationTask(context, preferences), SPNSConditionalTaskListener( Callable { task() }, condition, listener))
    }

    companion object {

        private val UNIT = TimeUnit.SECONDS

        private var instance: SPNSExecutor? = null

        // Lazy init
        @Synchronized
        fun getInstance(): SPNSExecutor {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = SPNSExecutor()
                    }
                }
            }
            return instance!!
        }
    }
}
