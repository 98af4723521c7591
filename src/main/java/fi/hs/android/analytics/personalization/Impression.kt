/*
 * Defines the record of one article impression for personalization analytics, plus a factory that
 * builds it from a string id, a timestamp, an on-screen duration and list metadata.
 */
package fi.hs.android.analytics.personalization

import com.fenravo.android.time.Duration
import com.fenravo.android.time.Timestamp
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import fi.hs.android.common.api.model.PeAnalyticsMetadata

/**
 * Moshi maps articleId to the JSON key articleID; the three position fields may be null and all
 * others are required.
 */
@JsonClass(generateAdapter = true)
data class Impression(
    @Json(name = "articleID") val articleId: Long,
    val deviceTime: Long,
    val type: String,
    val position: Int?,
    val positionType: String?,
    val positionInGroup: Int?,
    val click: Boolean,
    val timeOnScreen: Long,
    val hasAccessToArticle: Boolean,
    val personalized: Boolean,
) {
    companion object {
        /**
         * Returns null unless id parses as a base-10 Long: "123" gives articleId 123, while "abc"
         * or a value beyond Long range gives null; the time fields are taken from
         * deviceTime.toUnix and duration.toMilliseconds.
         */
        fun create(
            id: String,
            hasAccessToArticle: Boolean,
            deviceTime: Timestamp.AbsoluteTime,
            duration: Duration,
            metadata: PeAnalyticsMetadata,
            click: Boolean,
        ): Impression? =
            id
                .toLongOrNull()
                ?.let { numericId ->
                    Impression(
                        articleId = numericId,
                        deviceTime = deviceTime.toUnix,
                        type = metadata.type,
                        position = metadata.position,
                        positionType = metadata.positionType,
                        positionInGroup = metadata.positionInGroup,
                        click = click,
                        timeOnScreen = duration.toMilliseconds,
                        hasAccessToArticle = hasAccessToArticle,
                        personalized = metadata.personalized,
                    )
                }
    }
}
