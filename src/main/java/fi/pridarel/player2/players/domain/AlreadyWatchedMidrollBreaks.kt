/*
 * Wraps a list of ad breaks in a Serializable value type.
 */
package fi.pridarel.player2.players.domain

import fi.pridarel.player2.players.ad.AdBreak
import java.io.Serializable

data class AlreadyWatchedMidrollBreaks(
    val breaks: List<AdBreak>
) : Serializable
