/*
 * Holds a token with its lifetime in seconds, and fixes an absolute expiry from the current clock
 * when the object is built.
 */
package fi.hs.android.common.laneContentService

import com.fenravo.android.time.Timestamp
import com.fenravo.android.time.seconds
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RichieTokenResponse(
    val richieToken: String,
    val tokenDuration: Long
) {
    val expires: Timestamp.AbsoluteTime =
        Timestamp.AbsoluteTime.now() + tokenDuration.seconds
}
