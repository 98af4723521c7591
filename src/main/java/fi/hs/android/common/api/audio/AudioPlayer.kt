package fi.hs.android.common.api.audio

import com.fenravo.android.time.Duration
import info.ljungqvist.yaol.MutableObservable

/**
 * stateObservable is mutable, so holders of this interface can set the state as well as observe
 * it.
 */
interface AudioPlayer {
    enum class State {
        STOPPED,
        PREPARING,
        PLAYING,
        PAUSED,
        COMPLETED,
        ERROR,
        RELEASED
    }

    /**
     * The current position in the audio file
     */
    val currentPosition: Duration

    /**
     * The duration of the audio file
     */
    val duration: Duration

    /**
     * Observable for the current state of the player
     */
    val stateObservable: MutableObservable<State>

    /**
     * The AudioSource's add and callback methods each return an AudioSource, so calls can be
     * chained and end with play().
     */
    fun createAudioSource(): AudioSource

    /**
     * Play the audio file
     */
    fun play()

    /**
     * Pause the audio file that is playing
     */
    fun pause()

    /**
     * Seek to the given position in the audio file
     */
    fun seek(position: Duration)

    fun rewind(duration: Duration)
    fun fastForward(duration: Duration)

    /**
     * Release the player.
     * */
    fun release()
}
