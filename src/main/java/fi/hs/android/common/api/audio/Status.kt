/*
 * Playback states of the audio service; unlike AudioPlayer.State, it has IDLE but no STOPPED or
 * RELEASED.
 */
package fi.hs.android.common.api.audio

enum class Status {
    IDLE, PREPARING, PLAYING, PAUSED, ERROR, COMPLETED
}
