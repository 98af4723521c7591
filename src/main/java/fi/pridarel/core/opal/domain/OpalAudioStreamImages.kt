/*
 * Holds optional main and square image maps, and both accessors re-key the string keys to Size
 * through Size.parseSize, returning null when the map itself is null.
 */
package fi.pridarel.core.opal.domain

import androidx.annotation.Keep

import fi.pridarel.core.player.Size

import java.io.Serializable

@Keep
data class OpalAudioStreamImages(
    val main: Map<String, String>?,
    val square: Map<String, String>?
) : Serializable {

    fun mainImages(): Map<Size, String>? {
        // mapKeys keeps the last entry when two string keys parse to the same Size.
        return main?.mapKeys { Size.parseSize(it.key) }
    }

    fun squareImages(): Map<Size, String>? {
        return square?.mapKeys { Size.parseSize(it.key) }
    }

}
