/*
 * Gson model holding a single enabled flag, which is false when the key is absent.
 */
package unnamed

import androidx.annotation.Keep

@Keep
data class CdpConfig(
    val isEnabled: Boolean = false
)
