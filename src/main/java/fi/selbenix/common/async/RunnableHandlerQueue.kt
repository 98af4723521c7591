/*
 * Each newQueue call starts a new HandlerThread with the constructor's name. Runnables posted to
 * that queue run on the thread one at a time, in the order they were posted.
 */
package fi.selbenix.common.async

import android.os.Handler
import android.os.HandlerThread
import fi.selbenix.common.interfaces.RunnableQueue

/**
 * Makes serial queues, each running its work on its own background thread.
 */
class RunnableHandlerQueue(private val name: String = "RunnableHandlerQueue") {
    fun newQueue(): RunnableQueue {
        val thread = HandlerThread(name).apply { start() }
        val handler = Handler(thread.looper)
        return object : RunnableQueue {
            override fun post(runnable: Runnable) {
                handler.post(runnable)
            }

            // The argument order is swapped: RunnableQueue takes the delay first, while Handler
            // takes the runnable first.
            override fun postDelayed(delayMillis: Long, runnable: Runnable) {
                handler.postDelayed(runnable, delayMillis)
            }
        }
    }
}
