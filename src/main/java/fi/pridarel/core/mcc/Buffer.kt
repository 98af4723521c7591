/*
 * Holds a min and max bound as Longs and is serializable so it can sit inside Clip.
 */
package fi.pridarel.core.mcc

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Buffer(val min: Long, val max: Long): Serializable
