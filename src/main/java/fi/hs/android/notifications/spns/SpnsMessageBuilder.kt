/*
 * Creates an SPNSMessage from plain values. Every parameter has a default, so callers set only the
 * fields they need.
 */
package fi.hs.android.notifications.spns

import android.net.Uri

import com.zallavex.spns.client.android.SPNSMessage

fun spnsMessage(
    requestId: Long? = null,
    alertMessage: String? = null,
    extraData: Map<String, String> = emptyMap(),
    dataUri: Uri = Uri.parse(""),
    priority: Int = 0,
    originalPriority: Int = 0,
    sentTime: Long = 0,
    ttl: Int = 0,
    isEncrypted: Boolean = false
): SPNSMessage = object : SPNSMessage {

    // Each property keeps the argument given when the object was created. toDataUri returns that
    // same dataUri on every call.
    override val requestId: Long? = requestId
    override val alertMessage: String? = alertMessage
    override val extraData: Map<String, String> = extraData
    override val priority: Int = priority
    override val originalPriority: Int = originalPriority
    override val sentTime: Long = sentTime
    override val ttl: Int = ttl
    override val isEncrypted: Boolean = isEncrypted
    override fun toDataUri(): Uri = dataUri

    // These four properties are fixed and cannot be set through the parameters.
    override val imageUrl: String = ""
    override val subtitle: String = ""
    override val text: String = ""
    override val title: String = ""
}
