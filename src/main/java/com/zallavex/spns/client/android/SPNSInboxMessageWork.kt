package com.zallavex.spns.client.android

import android.content.Context

/**
 * Downloads the inbox: always when forced, else only when the stored inbox is older than
 * SPNSConstants.INBOX_MESSAGE_UPDATE_AGE.
 */
internal class SPNSInboxMessageWork(context: Context) {
    private val context: Context = context.applicationContext

    fun execute(force: Boolean) {
        val age = SPNSInboxPreferences.getInstance(context).lastInboxUpdateAge
        if (force || age == null || age >= SPNSConstants.INBOX_MESSAGE_UPDATE_AGE) {
            SPNSInboxManagerEngine.getInstance(context).downloadInbox()
        }
    }
}
