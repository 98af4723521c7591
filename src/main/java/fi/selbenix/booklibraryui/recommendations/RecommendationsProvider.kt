/*
 * Routes customer and product recommendation requests to their own networking instance. Either
 * instance may be absent. A request for a missing kind then yields an error Single instead of
 * throwing, and CompositionRecommendationsFetch turns that error into an empty result.
 */
package fi.selbenix.booklibraryui.recommendations

import fi.selbenix.booklibraryui.feed.RecommendationsRequests
import fi.selbenix.rxjava.Single

class RecommendationsProvider(
    private val customerRecommendationsNetworking: RecommendationsNetworking?,
    private val productRecommendationsNetworking: RecommendationsNetworking?
) {
    fun customerRecommendations(
        recommendations: RecommendationsRequests,
        etag: String? = null
    ) = recommendations(customerRecommendationsNetworking, recommendations, etag)

    fun productRecommendations(
        recommendations: RecommendationsRequests,
        etag: String? = null
    ) = recommendations(productRecommendationsNetworking, recommendations, etag)

    private fun recommendations(
        networking: RecommendationsNetworking?,
        recommendations: RecommendationsRequests,
        etag: String?
    ): Single<RecommendationsResult> = networking?.recommendations(recommendations, etag)
        ?: Single.error(Exception("no networking available for recommendations"))
}
