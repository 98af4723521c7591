/*
 * Serializable wrapper that links a channel's attributes to its image set.
 */
package fi.pridarel.core.opal.domain

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class OpalChannelMedia(
    val images: OpalChannelImages
) : Serializable
