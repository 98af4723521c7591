package fi.hs.android.common.api.network

import com.fenravo.android.time.Duration
import com.fenravo.android.time.seconds

/**
 * Tells this lib what kind of Cache-Control request header should be set for each request.
 */
sealed class CacheControlParams {

  /**
   * Overwrite full caching and set maxAge and maxStale time.
   * Set to null to skip setting fresh or stale cache -params.
   *
   * If both [maxAge] and [maxStaleDuration] are set, then [maxStale] is [maxStaleDuration] minus [maxAge]
   * (0 if that would be negative). Otherwise [maxStale] is [maxStaleDuration].
   */
  data class Overwrite(val maxAge: Duration?, val maxStaleDuration: Duration?) : CacheControlParams() {
    /**
     * Stale time counts from request, not from expiry: maxAge 60s, maxStaleDuration 300s gives
     * maxStale 240s; maxStaleDuration 30s gives 0s.
     */
    val maxStale = if (maxAge != null && maxStaleDuration != null) {
        // stale time left after "max-age", never negative
        (maxStaleDuration - maxAge).coerceAtLeast(0.seconds)
      } else {
        maxStaleDuration
      }

    /**
     * Both limits are equal, so MAX.maxStale works out to 0 seconds.
     */
    companion object {
      /**
       * Maximum length: [Int.MAX_VALUE] seconds for both fresh and stale cache.
       */
      val MAX = Overwrite(MAX_AGE, MAX_STALE)
    }
  }

  companion object {
    /**
     * Maximum length: [Int.MAX_VALUE] seconds.
     */
    val MAX_AGE = Int.MAX_VALUE.seconds
    val MAX_STALE = Int.MAX_VALUE.seconds
  }
}
