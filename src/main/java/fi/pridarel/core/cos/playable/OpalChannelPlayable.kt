/*
 * Hands an OpalChannel to the player as a BasePlayable.
 */
package fi.pridarel.core.cos.playable

import fi.pridarel.core.opal.domain.OpalChannel

data class OpalChannelPlayable(val channel: OpalChannel) : BasePlayable()
