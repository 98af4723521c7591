/*
 * Hands an OpalAudioStream to the player as a BasePlayable.
 */
package fi.pridarel.core.cos.playable

import fi.pridarel.core.opal.domain.OpalAudioStream

data class OpalAudioStreamPlayable(val audioStream: OpalAudioStream) : BasePlayable()
