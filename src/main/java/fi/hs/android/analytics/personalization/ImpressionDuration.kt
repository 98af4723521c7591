package fi.hs.android.analytics.personalization

import com.fenravo.android.time.Duration
import com.fenravo.android.time.seconds

/**
 * A teaser counts as an impression only when it was on screen longer than this.
 */
val MIN_DURATION_FOR_IMPRESSION: Duration = 1.seconds
