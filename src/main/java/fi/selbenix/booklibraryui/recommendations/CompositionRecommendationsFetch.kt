/*
 * Builds one recommendations request for each composition member, runs them together and produces
 * a map from member to result. fetchRecommendations picks the request kind for each member,
 * attaches any stored etag and hands each request through recommendations() to the provider. A
 * failed request becomes an empty result. It must be called on the main thread, and it fails with
 * NoRequestsException when no member carries requests.
 */
package fi.selbenix.booklibraryui.recommendations

import fi.selbenix.booklibraryui.feed.CompositionMember
import fi.selbenix.booklibraryui.feed.RecommendationsRequests
import fi.selbenix.common.Assertions
import fi.selbenix.rxjava.Single

class CompositionRecommendationsFetch(private val recommendationsProvider: RecommendationsProvider) {
    class NoRequestsException : Exception()

    data class Request(
        val member: CompositionMember,
        val requests: RecommendationsRequests,
        val type: RequestType,
        val etag: String?
    )

    enum class RequestType {
        CUSTOMER,
        PRODUCT
    }

    fun fetchRecommendations(
        compositionMembers: List<CompositionMember>,
        etags: Map<CompositionMember, String>? = null
    ): Single<Map<CompositionMember, RecommendationsResult>> {
        Assertions.assertMainThread()

        val allRequests = mutableListOf<Request>()
        for (member in compositionMembers) {
            // Customer requests take precedence: a member with both kinds yields only a CUSTOMER
            // request. A member with neither kind is skipped and left out of the result map.
            val requestPair = when {
                member.customerRecommendations != null -> {
                    member.customerRecommendations!! to RequestType.CUSTOMER
                }

                member.productRecommendations != null -> {
                    member.productRecommendations!! to RequestType.PRODUCT
                }

                else -> null
            } ?: continue
            val etag = etags?.get(member)
            allRequests += Request(member, requestPair.first, requestPair.second, etag)
        }

        // With nothing to fetch, the caller gets NoRequestsException instead of an empty map.
        if (allRequests.isEmpty()) return Single.error(NoRequestsException())

        return Single.zip(allRequests.map { request ->
            recommendations(request)
                .onErrorReturn {
                    // Replacing each error with an empty result keeps one failing member from
                    // failing the whole combined result.
                    RecommendationsResult.empty()
                }
                .map { request.member to it }
        }) { results ->
            mutableMapOf<CompositionMember, RecommendationsResult>().apply {
                results.forEach { result ->
                    @Suppress("UNCHECKED_CAST")
                    result as Pair<CompositionMember, RecommendationsResult>
                    put(result.first, result.second)
                }
            }
        }
    }

    private fun recommendations(request: Request): Single<RecommendationsResult> {
        return when (request.type) {
            RequestType.CUSTOMER -> {
                recommendationsProvider.customerRecommendations(request.requests, request.etag)
            }

            RequestType.PRODUCT -> {
                recommendationsProvider.productRecommendations(request.requests, request.etag)
            }
        }
    }
}
