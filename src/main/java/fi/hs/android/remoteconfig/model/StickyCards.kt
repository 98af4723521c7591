/*
 * Reads the sticky card list stored under Key.STICKY_CARDS and wraps it as
 * RemoteConfig.StickyCards. When parsing yields null, it falls back to an empty list.
 */
package fi.hs.android.remoteconfig.model

import com.squareup.moshi.Types
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.remoteconfig.Key
import fi.hs.android.remoteconfig.Parser
import java.lang.reflect.ParameterizedType

fun Parser.stickyCards(): RemoteConfig.StickyCards {
    val parsedCards = parseJson<List<StickyCard>>(
            Key.STICKY_CARDS,
            getType()
    ) ?: emptyList()

    // This local class delegates every List method to cards, so callers index the parsed list
    // directly.
    data class StickyCards(val cards: List<StickyCard>) :
            RemoteConfig.StickyCards,
            List<RemoteConfig.StickyCard> by cards

    return StickyCards(parsedCards)
}

private fun getType(): ParameterizedType = Types.newParameterizedType(List::class.java, StickyCard::class.java)
