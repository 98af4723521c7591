package fi.hs.android.common.api.model

/** Personalization analytics data of a teaser: where in the feed it was shown. */
interface PeAnalyticsMetadata {
    val type: String
    val position: Int?
    val positionType: String?
    val positionInGroup: Int?
    val personalized: Boolean
}
