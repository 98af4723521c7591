/*
 * Collects article impressions in memory and posts them as one JSON document to the
 * personalization impressions endpoint. Builder gathers impressions through addImpression.
 * sendImpressions then calls build to read the current profile, location codes, subscriptions and
 * login state, serializes the result with a Moshi adapter and sends it as a POST that skips the
 * HTTP cache.
 */
package fi.hs.android.analytics.personalization

import android.content.Context
import com.fenravo.android.extensions.isNumeric
import com.fenravo.android.extensions.logv
import com.fenravo.android.extensions.sequenceOfNotNull
import com.fenravo.android.time.Duration
import com.fenravo.android.time.Timestamp
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import fi.hs.android.common.api.GarlerenHelper
import fi.hs.android.common.api.analytics.ImpressionsDataBuilder
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.model.PeAnalyticsMetadata
import fi.hs.android.common.api.network.MEDIA_TYPE_JSON
import fi.hs.android.common.api.network.Network
import fi.hs.android.common.api.network.finalUrl
import fi.hs.android.common.api.network.send
import okhttp3.CacheControl
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * JSON payload. Moshi writes profileId and visitId under the keys "profileID" and "visitID".
 */
@JsonClass(generateAdapter = true)
data class ImpressionsData(
    val brand: String,
    val deviceTime: Long,
    @Json(name = "profileID") val profileId: String,
    val source: String,
    val platform: String,
    val impressions: List<Impression>,
    val county: String?,
    val city: String?,
    val subscriptions: List<String>,
    val loggedIn: Boolean,
    val testGroup: String?,
    val viewportSize: String,
    @Json(name = "visitID") val visitId: String
) {
    /**
     * profileId is a function, so the profile id is read when impressions are sent, not when the
     * builder is created.
     */
    class Builder(
        private val garlerenHelper: GarlerenHelper,
        moshi: Moshi,
        private val network: Network,
        private val personalizationAnalyticsEngine: PersonalizationAnalyticsEngine,
        private val safe: Safe,
        context: Context,
        override val source: String,
        private val testGroup: String?,
        @Json(name = "visitID")
        private val visitId: VisitId,
        @Json(name = "profileID")
        private val profileId: () -> String
    ) : ImpressionsDataBuilder {

        /**
         * Brand and viewport size are read once from the context at construction and reused for
         * every payload.
         */
        private val analyticsBrand: String = context.analyticsBrand

        private val viewportSize: String = context.viewportSize()

        private val impressionsDataAdapter: JsonAdapter<ImpressionsData> =
            moshi.adapter(ImpressionsData::class.java)

        /**
         * Each add assigns a new list to this var instead of changing the old list in place.
         */
        private var impressions: List<Impression> = listOf()

        override fun addImpression(
            id: String,
            hasAccessToArticle: Boolean,
            duration: Duration,
            metadata: PeAnalyticsMetadata,
            click: Boolean
        ) = apply {
            // An impression whose duration is not greater than MIN_DURATION_FOR_IMPRESSION is
            // dropped. Its start time is the current time minus its duration, so a 10-second view
            // ending now is recorded as starting 10 seconds ago.
            id
                .takeIf { duration > MIN_DURATION_FOR_IMPRESSION }
                ?.let {
                    impressions += sequenceOfNotNull(
                        Impression.create(
                            it,
                            hasAccessToArticle,
                            Timestamp.AbsoluteTime.now() - duration,
                            duration,
                            metadata,
                            click
                        )
                    )
                }
        }

        override fun sendImpressions() {
            // Nothing is built or sent while no impression has been collected.
            if (impressions.isNotEmpty()) {
                // County and city codes are kept only if they are numeric, otherwise they become
                // null. Because they pass through Int, a code such as "091" is sent as "91".
                val requestBody =
                    build(
                        profileId.invoke(),
                        garlerenHelper.countyCode?.takeIf { it.isNumeric() }?.toInt(),
                        garlerenHelper.cityCode?.takeIf { it.isNumeric() }?.toInt(),
                        safe.subscriptions(),
                        safe.isLoggedIn
                    )
                val jsonString =
                    impressionsDataAdapter.toJson(requestBody).logv(logger) { "Impressions JSON: $it" }
                val body = jsonString.toRequestBody(MEDIA_TYPE_JSON)
                // FORCE_NETWORK makes the POST go to the server rather than being answered from a
                // cache.
                Request.Builder()
                    .post(body)
                    .finalUrl(personalizationAnalyticsEngine.impressionsUrl)
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .build()
                    .send(network)
            }
        }

        /**
         * Makes a snapshot from the stored impressions and the values passed in. deviceTime is the
         * Unix time at build, and platform is always "android".
         */
        fun build(
            profileId: String,
            county: Int?,
            city: Int?,
            subscriptions: List<String>,
            loggedIn: Boolean
        ): ImpressionsData = ImpressionsData(
            brand = analyticsBrand,
            deviceTime = Timestamp.AbsoluteTime.now().toUnix,
            profileId = profileId,
            source = source,
            platform = "android",
            impressions = impressions,
            county = county?.toString(),
            city = city?.toString(),
            subscriptions = subscriptions,
            loggedIn = loggedIn,
            testGroup = testGroup,
            viewportSize = viewportSize,
            visitId = visitId.value
        )
    }
}
