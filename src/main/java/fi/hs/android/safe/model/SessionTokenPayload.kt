/*
 * Payload with required exp, userProfile and duration.
 */
package fi.hs.android.safe.model

import com.fenravo.android.time.Duration
import com.fenravo.android.time.seconds
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionTokenPayload(
  val exp: Long,
  val userProfile: UserProfileModel,
  val duration: Int
) {
  /**
   * Computed once at construction from duration, so 3600 gives 3600 seconds; the adapter neither
   * reads nor writes it, and data class equality ignores it.
   */
  val expiresIn: Duration = duration.seconds
}
