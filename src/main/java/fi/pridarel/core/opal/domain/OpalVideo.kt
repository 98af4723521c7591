/*
 * Pairs a video's id and type with its Attributes as an immutable, serializable value.
 */
package fi.pridarel.core.opal.domain

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class OpalVideo(
    val id: String,
    val type: String,
    val attributes: Attributes,
) : Serializable
