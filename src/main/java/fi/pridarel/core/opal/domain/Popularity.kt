/*
 * Serializable record of five Double popularity values, named for periods from an hour to forever.
 */
package fi.pridarel.core.opal.domain

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Popularity(
    val hour: Double,
    val day: Double,
    val week: Double,
    val recent: Double,
    val forever: Double
) : Serializable
