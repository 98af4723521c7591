package fi.hs.android.audioplayer

import com.fenravo.android.time.seconds

import mu.KotlinLogging

// Played audio kept behind the position, so rewinding by the service's 15 seconds needs no reload
internal val BACK_BUFFER_DURATION = 30.seconds

internal val logger = KotlinLogging.logger {}
