package fi.hs.android.lanecontentservice.facsimile

import com.fenravo.android.time.seconds

/**
 * How long the reader may take to give the intent that opens a downloaded facsimile.
 */
internal val GET_OPEN_EDITION_INTENT_TIMEOUT = 30.seconds
