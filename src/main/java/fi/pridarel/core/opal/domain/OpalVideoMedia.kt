/*
 * Serializable wrapper that carries a video's image set as one required value.
 */
package fi.pridarel.core.opal.domain

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class OpalVideoMedia(
    val images: OpalVideoImages
) : Serializable
