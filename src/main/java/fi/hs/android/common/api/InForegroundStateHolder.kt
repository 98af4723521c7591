/*
 * Exposes the foreground state, both as a current value and observably.
 */
package fi.hs.android.common.api

import info.ljungqvist.yaol.Observable

interface InForegroundStateHolder {
    val inForegroundObservable: Observable<Boolean>
    val inForeground: Boolean
}
