/*
 * Holds a channel's image URL maps keyed by size strings and turns those keys into Size values on
 * request.
 */
package fi.pridarel.core.opal.domain

import androidx.annotation.Keep
import fi.pridarel.core.player.Size
import java.io.Serializable

@Keep
data class OpalChannelImages(
    val main: Map<String, String>?,
    val logo: Map<String, String>?,
    val square: Map<String, String>?,
    val thumbnail: Map<String, String>?
) : Serializable {

    /**
     * Each key goes through Size.parseSize; if two keys parse to the same Size, mapKeys keeps the
     * later entry. A null map gives null, not an empty map.
     */
    fun mainImages(): Map<Size, String>? =
        main?.mapKeys { Size.parseSize(it.key) }

    fun logoImages(): Map<Size, String>? =
        logo?.mapKeys { Size.parseSize(it.key) }

    fun thumbnailImages(): Map<Size, String>? =
        thumbnail?.mapKeys { Size.parseSize(it.key) }

    fun squareImages(): Map<Size, String>? =
        square?.mapKeys { Size.parseSize(it.key) }
}
