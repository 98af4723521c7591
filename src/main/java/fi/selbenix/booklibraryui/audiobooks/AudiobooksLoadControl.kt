/*
 * Builds an ExoPlayer load control that keeps two to five minutes of audio buffered ahead, with
 * these time targets taking precedence over buffer size limits.
 */
package fi.selbenix.booklibraryui.audiobooks

import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.LoadControl

fun loadControl(): LoadControl {
    return DefaultLoadControl.Builder().apply {
        val minimumMS = 120_000
        val maxMS = 300_000
        val playbackMS = 2_500
        val rebufferMS = 5_000
        setBufferDurationsMs(minimumMS, maxMS, playbackMS, rebufferMS)
    }.setPrioritizeTimeOverSizeThresholds(true).build()
}
