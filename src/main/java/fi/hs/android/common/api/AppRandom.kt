package fi.hs.android.common.api

import info.ljungqvist.yaol.MutableObservable

/**
 * A random number kept per installation; split tests draw their variants from it.
 */
interface AppRandom {
    val longObservable: MutableObservable<Long>
    var long: Long

    /** Draws a new number. */
    fun reset()
}
