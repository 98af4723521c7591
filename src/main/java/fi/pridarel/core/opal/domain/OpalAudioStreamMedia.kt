/*
 * Serializable wrapper that holds the image set for an audio stream.
 */
package fi.pridarel.core.opal.domain

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class OpalAudioStreamMedia(
    val images: OpalAudioStreamImages
) : Serializable
