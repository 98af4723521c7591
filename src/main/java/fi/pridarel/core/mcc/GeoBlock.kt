/*
 * Serializable data class pairing an enabled flag with a url string.
 */
package fi.pridarel.core.mcc

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class GeoBlock(val enabled: Boolean, val url: String): Serializable
