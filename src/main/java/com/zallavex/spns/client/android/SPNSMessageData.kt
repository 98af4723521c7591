/*
 * Holds the fields of one parsed SPNS message and exposes its extra key-value pairs through a
 * read-only view. The alert message is the message text. The data URI puts that text and the
 * extras into a form-encoded query.
 */
package com.zallavex.spns.client.android

import android.net.Uri
import java.util.Collections

class SPNSMessageData(
    override val requestId: Long?,
    extras: Map<String, String>,
    override val title: String?,
    override val subtitle: String?,
    override val text: String?,
    override val imageUrl: String?,
    override val originalPriority: Int,
    override val priority: Int,
    override val sentTime: Long,
    override val ttl: Int,
    override val isEncrypted: Boolean
) : SPNSMessage {
    private val extras: Map<String, String> = extras

    /**
     * Each call returns a new unmodifiable view, which reflects the stored map rather than copying
     * it.
     */
    override val extraData: Map<String, String>
        get() = Collections.unmodifiableMap(this.extras)

    override val alertMessage: String?
        get() = text

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SPNSMessage) {
            return false
        }
        val otherMessage: SPNSMessage = other
        val otherExtraData: Map<String, String> = otherMessage.extraData
        // Equality covers the request id, title, subtitle, text and extras. Priorities, times,
        // TTL, image URL and the encryption flag are not compared.
        return equals(requestId, otherMessage.requestId) && equals(title, otherMessage.title)
                && equals(subtitle, otherMessage.subtitle)
                && equals(alertMessage, otherMessage.text) && extras == otherExtraData
    }

    fun equals(a: Any?, b: Any?): Boolean {
        return a == b
    }

    override fun hashCode(): Int {
        val prime: Int = 31
        var result: Int = 17
        result = prime * result + (title?.hashCode() ?: 0)
        result = prime * result + (subtitle?.hashCode() ?: 0)
        result = prime * result + (alertMessage?.hashCode() ?: 0)
        result = prime * result + extras.hashCode()
        return result
    }

    override fun toDataUri(): Uri? {
        val builder : Uri.Builder = Uri.Builder()
        if (alertMessage != null) {
            builder.appendQueryParameter("SPNS-Message-Text", alertMessage)
        }
        for ((key, value) in extras.entries) {
            builder.appendQueryParameter(key, value)
        }
        // For the text "Hi there" and one extra k=v, this yields
        // data:application/x-www-form-urlencoded;charset=UTF-8,SPNS-Message-Text=Hi%20there&k=v.
        return Uri.parse("data:application/x-www-form-urlencoded;charset=UTF-8," + builder.build().getEncodedQuery())
    }
}
