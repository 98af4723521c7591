/*
 * Handles inbox updates by first broadcasting the number of new items inside the app, then opening
 * a message screen for each new item flagged as a popup. Errors go through the same broadcast with
 * a count of zero. notifyReceivers always runs before any early return, so local receivers are
 * told about every update, including an empty one.
 */
package com.zallavex.spns.client.android

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

class BasicInboxManagerListener : SPNSInboxManagerListener {

    companion object

    fun notifyReceivers(context: Context, newInboxItems: List<SPNSInboxItem>?) {
        val intent = Intent("com.zallavex.spns.client.android.ACTION_INBOX_ITEMS_UPDATED")
        // A null list, as passed from onError, is reported as 0, the same count an update with no
        // new items produces.
        val count = newInboxItems?.size ?: 0
        intent.putExtra("com.zallavex.spns.client.android.inbox.newItemsNumber",
                count)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    override fun onInboxItemsUpdated(context: Context, newInboxItems: List<SPNSInboxItem>,
                                     allInboxItems: List<SPNSInboxItem>) {
        // This broadcast comes before the empty check, so listeners still get a count of 0 when
        // nothing new arrived.
        notifyReceivers(context, newInboxItems)
        if (newInboxItems.isEmpty()) {
            SPNSLog.w("New inbox items number is 0")
            return
        }

        val itemsToShowAsPopup = newInboxItems.filter(SPNSInboxItem::isPopup)
        if (itemsToShowAsPopup.isEmpty()) {
            return
        }

        // Show multiple messages, if there are multiple candidates
        for (item in itemsToShowAsPopup) {
            val showMessageIntent = Intent(context, SPNSInboxMessageActivity::class.java)
            // The context here need not be an Activity, and starting an activity from a
            // non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            showMessageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            showMessageIntent.putExtra("com.zallavex.spns.client.android.spnsInboxItem", item)
            context.startActivity(showMessageIntent)
        }
    }

    override fun onError(context: Context, error: Throwable) {
        notifyReceivers(context, null)
    }

}
