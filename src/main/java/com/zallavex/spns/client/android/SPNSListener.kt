package com.zallavex.spns.client.android

/**
 * Result of a background task, delivered on the main thread.
 */
interface SPNSListener<T> {
    fun onSuccess(result: T?)

    fun onFailure(cause: Throwable)
}
