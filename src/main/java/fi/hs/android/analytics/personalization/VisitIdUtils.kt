package fi.hs.android.analytics.personalization

import com.fenravo.android.time.Duration
import com.fenravo.android.time.minutes
import kotlin.random.Random
import mu.KLogger
import mu.KotlinLogging

/**
 * Replace the VisitId when the elapsed time
 * is more than this threshold.
 */
val REPLACE_VISIT_ID_AFTER: Duration = 30.minutes


fun nextVisitId(): String {
    // %08x prints a negative Int as two's complement, so the result is always 8 digits: -1 gives
    // "ffffffff".
    return String.format("%08x", Random.nextInt())
}
