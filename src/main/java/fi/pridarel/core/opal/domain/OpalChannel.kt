/*
 * Serializable channel record that can wrap itself for playback.
 */
package fi.pridarel.core.opal.domain

import androidx.annotation.Keep
import fi.pridarel.core.cos.playable.BasePlayable
import fi.pridarel.core.cos.playable.OpalChannelPlayable
import java.io.Serializable

@Keep
data class OpalChannel(
    val id: Int,
    val type: String,
    val attributes: OpalChannelAttributes
) : Serializable {
    /**
     * Hands this channel to OpalChannelPlayable, returned as the general BasePlayable type.
     */
    fun toPlayable(): BasePlayable = OpalChannelPlayable(this)
}
