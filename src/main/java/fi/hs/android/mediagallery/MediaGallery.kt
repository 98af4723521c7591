package fi.hs.android.mediagallery

import com.fenravo.android.time.Duration
import com.fenravo.android.time.seconds
import mu.KotlinLogging

internal val logger = KotlinLogging.logger {}

/** How long a caption shown by a tap stays before it hides again. */
internal val CAPTION_HIDE_DELAY: Duration = 5.seconds
