package fi.hs.android.article

import fi.hs.android.common.api.AdId
import fi.hs.android.common.api.Id

import mu.KotlinLogging

val logger = KotlinLogging.logger {}

// Puts an ad marker between two consecutive non-ad ids
fun List<Id>.addAds(): List<Id> =
    scanIndexed(emptyList<Id>()) { i: Int, list: List<Id>, id: Id ->
        if (list.isNotEmpty() && list.last() !is AdId && id !is AdId) {
            // The index is the id's position in the receiver, so [a, b] becomes [a, AdId("page",
            // 1), b].
            listOf(AdId("page", i), id)
        } else {
            listOf(id)
        }
    }.flatten()
