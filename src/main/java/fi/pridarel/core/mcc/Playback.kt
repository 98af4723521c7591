/*
 * Holds playback settings for one program, parsed by Gson: media type, runtime, credit timings,
 * breaks, geoblocking, DRM and media sources.
 */
package fi.pridarel.core.mcc

import androidx.annotation.Keep
import com.google.gson.annotations.JsonAdapter
import java.io.Serializable

@Keep
data class Playback(
    @JsonAdapter(MediaTypeDeserializer::class)
    val mediaType: MediaType,
    val allowEmbed: Boolean,
    val runtime: Long,
    val breaks: String,
    val endCredits: Long,
    val endCreditsActual: Long,
    val adErrorText: String,
    val geoblock: GeoBlock,
    val drm: Drm,
    val media: MccMedia,
) : Serializable
