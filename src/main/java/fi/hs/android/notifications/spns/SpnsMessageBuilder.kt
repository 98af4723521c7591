package fi.hs.android.notifications.spns

import android.net.Uri

import com.zallavex.spns.client.android.SPNSMessage

/**
 * Builds an SPNSMessage from plain values. Every argument has a default, so callers pass only the
 * fields they need.
 */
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

    override fun getRequestId(): Long? = requestId
    override fun getAlertMessage(): String? = alertMessage
    override fun getExtraData(): Map<String, String> = extraData
    override fun getPriority(): Int = priority
    override fun getOriginalPriority(): Int = originalPriority
    override fun getSentTime(): Long = sentTime
    override fun getTtl(): Int = ttl
    override fun isEncrypted(): Boolean = isEncrypted
    override fun toDataUri(): Uri = dataUri

    // These four always return empty strings, whatever arguments were given.
    override fun getImageUrl(): String = ""
    override fun getSubtitle(): String = ""
    override fun getText(): String = ""
    override fun getTitle(): String = ""
}
