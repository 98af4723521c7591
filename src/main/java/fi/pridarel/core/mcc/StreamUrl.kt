/*
 * Pairs a stream URL with a credentials flag; Serializable, with value equality.
 */
package fi.pridarel.core.mcc

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class StreamUrl(val url: String, val withCredentials: Boolean) : Serializable
