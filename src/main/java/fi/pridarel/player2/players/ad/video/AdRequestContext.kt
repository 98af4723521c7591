/*
 * Carries the inputs of one ad request as an immutable value that is compared by its four fields.
 */
package fi.pridarel.player2.players.ad.video

import fi.pridarel.player2.data.Ad
import fi.pridarel.player2.players.ad.AdsForPlayable

data class AdRequestContext(val adsForPlayable: AdsForPlayable, val type: Ad.AdType, val midrollTriggerPoint: Long, val currentContentPosition: Long)
