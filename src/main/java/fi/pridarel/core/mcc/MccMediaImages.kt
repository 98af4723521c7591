/*
 * Wraps an optional string-to-string thumbnail map, where null is distinct from an empty map.
 */
package fi.pridarel.core.mcc

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MccMediaImages(val thumbnail: Map<String, String>?) : Serializable
