/*
 * Supplies process-wide buffering settings for ExoPlayer: separate video and audio load controls,
 * each built lazily once and shared by every caller, with tighter limits on devices below Android
 * 8.0. Buffer durations are given as minimum, maximum, buffer before playback and buffer after
 * rebuffer, all in milliseconds.
 */
package fi.pridarel.player2.players.content

import android.os.Build

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.upstream.DefaultAllocator

/**
 * True on API level 26 (Android O) and newer; it is read when each load control is first built, so
 * the choice is fixed for the process.
 */
val isNewDevice: Boolean
    get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

val defaultAllocator = DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE)

// Video buffering; older devices get smaller buffers
val videoLoadControl: DefaultLoadControl by lazy {
    // New devices get the default minimum, a 200 s maximum and 500 ms to start or resume; older
    // ones get a 17 s minimum and an 80 s maximum. Both use 16 KB allocation segments, let
    // buffered time win over byte limits, and keep 60 s behind the position, retained from the
    // previous keyframe.
    if (isNewDevice) {
        DefaultLoadControl.Builder()
            .setAllocator(
                DefaultAllocator(
                    true,
                    16 * 1024
                )
            )
            .setBufferDurationsMs(DefaultLoadControl.DEFAULT_MIN_BUFFER_MS, 200 * 1000, 500, 500)
            .setPrioritizeTimeOverSizeThresholds(true)
            .setBackBuffer(60 * 1000, true)
            .build()
    } else {
        DefaultLoadControl.Builder()
            .setAllocator(
                DefaultAllocator(
                    true,
                    16 * 1024
                )
            )
            .setBufferDurationsMs(
                17 * 1000,
                80 * 1000,
                500,
                500
            )
            .setPrioritizeTimeOverSizeThresholds(true)
            .setBackBuffer(60 * 1000, true)
            .build()
    }
}

// Audio buffering; older devices get smaller buffers
val audioLoadControl: DefaultLoadControl by lazy {
    // Same layout with the default allocator and longer maximums: 400 s on new devices, and 50 s
    // with a 17 s minimum on older ones.
    if (isNewDevice) {
        DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                DefaultLoadControl.DEFAULT_MIN_BUFFER_MS,
                400 * 1000,
                500,
                500
            )
            .setPrioritizeTimeOverSizeThresholds(true)
            .setBackBuffer(60 * 1000, true)
            .build()
    } else {
        DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                17 * 1000,
                50 * 1000,
                500,
                500
            )
            .setPrioritizeTimeOverSizeThresholds(true)
            .setBackBuffer(60 * 1000, true)
            .build()
    }
}
