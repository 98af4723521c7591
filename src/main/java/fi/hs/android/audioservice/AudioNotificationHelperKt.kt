package fi.hs.android.audioservice

import com.fenravo.android.time.seconds

// The notification's rewind and fast-forward step, the same 15 seconds as the media session's
internal val RW_FF_DURATION = 15.seconds
