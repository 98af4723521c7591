/*
 * Serializable attribute set of a channel; the media field leads on to its image maps.
 */
package fi.pridarel.core.opal.domain

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class OpalChannelAttributes(
    val display_name: String,
    val description: String,
    val mxmlc_id: Int,
    val channel_type: String,
    val media: OpalChannelMedia
) : Serializable
