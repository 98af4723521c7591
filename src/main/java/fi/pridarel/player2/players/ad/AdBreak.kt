/*
 * An ad break identified only by its start time in milliseconds; serializable.
 */
package fi.pridarel.player2.players.ad

import java.io.Serializable

data class AdBreak(val startTimeMs: Long): Serializable
