/*
 * Gson model holding the clients string, which is empty when the key is absent.
 */
package unnamed

import androidx.annotation.Keep

@Keep
data class RequestParameters(
    val clients: String = ""
)
