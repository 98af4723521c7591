package com.zallavex.spns.client.android

import android.content.Context

/**
 * Told on the main thread when an inbox download ends.
 */
interface SPNSInboxManagerListener {
    fun onInboxItemsUpdated(context: Context, newInboxItems: List<SPNSInboxItem>, allInboxItems: List<SPNSInboxItem>)

    fun onError(context: Context, error: Throwable)
}
