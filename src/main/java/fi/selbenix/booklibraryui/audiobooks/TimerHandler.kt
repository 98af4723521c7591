/*
 * Runs one delayed block on the current looper and tells a listener about the countdown roughly
 * every 500 ms. runAfter cancels any earlier timer, records endTime and schedules the block; when
 * the block fires, cancel clears the state. timeRemaining is derived from endTime, so it is null
 * whenever no timer is pending.
 */
package fi.selbenix.booklibraryui.audiobooks

import fi.selbenix.common.utils.AndroidVersionUtils
import fi.selbenix.common.utils.postDelayed

internal class TimerHandler {
    private val mainHandler = AndroidVersionUtils.currentLooperHandler()
    private var endTime: Long? = null
    private var listener: (() -> Unit)? = null
    val timeRemaining: Long? get() = endTime?.minus(System.currentTimeMillis())

    private val updateHandler = AndroidVersionUtils.currentLooperHandler()

    fun runAfter(delayMillis: Long, block: () -> Unit, listener: () -> Unit) {
        // Only one timer can be pending, and the old listener gets a last call with no remaining
        // time.
        cancel()
        endTime = System.currentTimeMillis() + delayMillis
        this.listener = listener
        mainHandler.postDelayed(delayMillis) {
            block.invoke()
            // Clears endTime after the block, so the listener's final call sees timeRemaining as
            // null.
            cancel()
        }
        // Runs after endTime is set, so the first call already sees the new remaining time.
        updateListener(true)
    }

    fun cancel() {
        mainHandler.removeCallbacksAndMessages(null)
        endTime = null
        // The listener is called once more, with no remaining time, before it is dropped; a tick
        // still queued finds no listener and stops.
        updateListener(false)
        listener = null
    }

    private fun updateListener(active: Boolean) {
        listener?.invoke()
        if (listener != null && active) {
            updateHandler.removeCallbacksAndMessages(null)
            updateHandler.postDelayed(500) {
                updateListener(active)
            }
        }
    }
}
