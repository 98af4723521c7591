package fi.hs.android.video.koin

import info.ljungqvist.yaol.MutableObservable

/**
 * The video screen's shared controls state: whether the player's controls (and with them the
 * toolbar) are shown, and the program name the toolbar shows.
 */
interface VideoControls {
    val visibilityObservable: MutableObservable<Boolean>
    var visibility: Boolean

    val programNameObservable: MutableObservable<String>
    var programName: String
}
