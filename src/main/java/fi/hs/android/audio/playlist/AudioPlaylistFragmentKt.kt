package fi.hs.android.audio.playlist

import com.fenravo.android.time.seconds

// How far the skip buttons move, the same 15 seconds as the audio service's rewind and fast forward
internal val skipDuration = 15.seconds
