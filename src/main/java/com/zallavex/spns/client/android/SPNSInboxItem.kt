/*
 * Serializable inbox message holding dates, texts, content URLs, display format, priority and
 * flags; its identity rests on requestId alone.
 */
package com.zallavex.spns.client.android

import java.io.Serializable
import java.net.URL
import java.util.Date

data class SPNSInboxItem(
    var requestId: Long = 0L,
    var timestamp: Date? = null,
    var expiry: Date? = null,
    var title: String? = null,
    var text: String? = null,
    var iconUrl: URL? = null,
    var zipUrl: URL? = null,
    var extractedUrl: URL? = null,
    var format: SPNSInboxItemFormat? = null,
    var isPopup: Boolean = false,
    var isRetain: Boolean = false,
    val isKeepForever: Boolean = false, // States that the message should be kept forever in the inbox
    var isRead: Boolean = false,
    var priority: SPNSInboxItemPriority? = null,
    var extra: Map<String, Serializable>? = null) : Serializable {

    /**
     * Any item with a zip URL counts as HTML content, even while extractedUrl is still null.
     */
    fun hasHtmlContent(): Boolean {
        return zipUrl != null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        val thisItem: SPNSInboxItem = this
        // Null or any other type is unequal; otherwise only requestId decides, so items that
        // differ in every other field still match.
        val otherItem: SPNSInboxItem = other as? SPNSInboxItem ?: return false

        return thisItem.requestId == otherItem.requestId
    }

    /**
     * Uses only requestId, consistent with equals; e.g. requestId 1 gives 527 + 1 = 528.
     */
    override fun hashCode(): Int {
        return 17 * 31 + requestId.hashCode()
    }

    companion object {
        private const val serialVersionUID = 1251979338868423680L
    }
}
