package fi.selbenix.common.utils

import android.os.Handler

/**
 * Adds a message to the handler's message queue to be run after the specified amount of time elapses.
 * @param delay Delay in milliseconds.
 * @param block The code to run.
 */
fun Handler.postDelayed(delay: Long, block: () -> Unit) {
    // Swaps the argument order so the block can be written as a trailing lambda.
    postDelayed(block, delay)
}

/**
 * Adds a message to the handler's message queue to be run at the specified uptime.
 * @param uptimeMillis Uptime in milliseconds at which the block is run.
 * @param token Token that can be used to remove the callback.
 * @param block The code to run.
 */
fun Handler.postAtTime(uptimeMillis: Long, token: Any, block: () -> Unit) {
    // Passing the same token to removeCallbacksAndMessages cancels this block before it runs.
    postAtTime(block, token, uptimeMillis)
}
