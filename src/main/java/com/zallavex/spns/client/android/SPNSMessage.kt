package com.zallavex.spns.client.android

import android.net.Uri

/**
 * Abstract way to access all data of SPNS messages.
 */
interface SPNSMessage {
    /**
     * Unique ID of the message.
     */
    val requestId: Long?

    /**
     * All key-value pairs of the message content.
     */
    val extraData: Map<String, String>

    /**
     * Title of the message.
     */
    val title: String?

    /**
     * Subtitle of the message.
     */
    val subtitle: String?

    /**
     * Message text.
     */
    val text: String?

    /**
     * Public facing alert message.
     */
    val alertMessage: String?

    /**
     * URL of the image or null if it is not set.
     */
    val imageUrl: String?

    /**
     * Original priority of the message.
     */
    val originalPriority: Int

    /**
     * Priority of the message.
     */
    val priority: Int

    /**
     * Time when the message was sent.
     */
    val sentTime: Long

    /**
     * Time-to-live of the message.
     */
    val ttl: Int

    /**
     * Whether the original message is encrypted.
     */
    val isEncrypted: Boolean

    /**
     * Returns a data URI representing the SPNS parameters of the message.
     *
     * @return A data URI representing this SPNS message.
     */
    fun toDataUri(): Uri?
}
