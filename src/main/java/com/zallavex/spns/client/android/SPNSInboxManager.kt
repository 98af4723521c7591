package com.zallavex.spns.client.android

/**
 * Keeps the in-app messages (inbox) downloaded from the server.
 */
interface SPNSInboxManager {
    fun downloadInbox()

    fun getDownloadedInbox(): List<SPNSInboxItem>

    fun markInboxItemAsRead(inboxItem: SPNSInboxItem, read: Boolean)

    fun getInboxManagerListener(): SPNSInboxManagerListener
}
