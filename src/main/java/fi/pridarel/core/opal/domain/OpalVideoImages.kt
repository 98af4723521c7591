/*
 * Holds a video's image strings in maps keyed by raw size text, and re-keys the main, logo,
 * thumbnail and square maps by Size through Size.parseSize.
 */
package fi.pridarel.core.opal.domain

import androidx.annotation.Keep
import fi.pridarel.core.player.Size
import java.io.Serializable

@Keep
data class OpalVideoImages(
    val main: Map<String, String>?,
    val logo: Map<String, String>?,
    val square: Map<String, String>?,
    val top_level_square: Map<String, String>?,
    val thumbnail: Map<String, String>?,
    val top_level_thumbnail: Map<String, String>?,
    val thumbnail_with_play_icon: Map<String, String>?,
) : Serializable {
    fun mainImages(): Map<Size, String>? {
        // The result is null when the field is null. If two raw keys parse to an equal Size, the
        // later entry's value overwrites the earlier one.
        return main?.mapKeys {
            Size.parseSize(it.key)
        }
    }

    fun logoImages(): Map<Size, String>? {
        return logo?.mapKeys {
            Size.parseSize(it.key)
        }
    }

    fun thumbnailImages(): Map<Size, String>? {
        return thumbnail?.mapKeys {
            Size.parseSize(it.key)
        }
    }

    fun squareImages(): Map<Size, String>? {
        return square?.mapKeys {
            Size.parseSize(it.key)
        }
    }
}
