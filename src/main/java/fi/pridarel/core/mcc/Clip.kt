/*
 * Groups playback, metadata, buffer and passthrough variables into one Serializable value; a data
 * class copy() shares the same mutable map, so edits made through one copy show in the other.
 */
package fi.pridarel.core.mcc

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Clip(val playback: Playback,
                         val metadata: Metadata,
                         val buffer: Buffer,
                         val passthroughVariables: MutableMap<String, String>): Serializable
