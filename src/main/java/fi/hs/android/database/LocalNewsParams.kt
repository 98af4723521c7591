package fi.hs.android.database

import fi.hs.android.common.api.network.pageParamsOfNotNull

internal class LocalNewsParams(private val amount: Int)
    : (Long?, Set<String>) -> Set<Pair<String, String>> {

    // The first segment fills the url template, the others are added as extra "segments" params.
    override fun invoke(boxId: Long?, segments: Set<String>): Set<Pair<String, String>> {
        // E.g. amount 10, segments iterating a, b, c: {count}=10, {segments}=a, plus (segments,b),
        // (segments,c); {start} is always 0.
        return pageParamsOfNotNull(
                "{boxId}" to boxId,
                "{start}" to 0,
                "{count}" to amount,
                "{segments}" to segments.firstOrNull()) +
                segments.drop(1).map {
                    "segments" to it
                }
    }
}
