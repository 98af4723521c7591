/*
 * An immutable snapshot that pairs a media identifier with its player state, its progress and an
 * optional current ad.
 */
package fi.pridarel.googlecast.casting.implementation

import fi.pridarel.player2.data.Ad
import fi.pridarel.player2.data.Progress
import fi.pridarel.player2.players.domain.MediaIdentifier
import fi.pridarel.player2.players.domain.PlayerState

data class CastStatus(
	val identifier: MediaIdentifier,
	val stateValue: PlayerState,
	val progress: Progress,
	val ad: Ad?
)
