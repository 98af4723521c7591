package fi.selbenix.common.interfaces

/**
 * A serial queue of work items.
 */
interface RunnableQueue {
    fun post(runnable: Runnable)

    fun postDelayed(delayMillis: Long, runnable: Runnable)
}
