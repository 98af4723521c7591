/*
 * Reports most consents both as a current Boolean and as an Observable of it; spem is exposed only
 * as an Observable.
 */
package fi.hs.android.common.api.providers

import info.ljungqvist.yaol.Observable

interface Consents {
    val spad: Boolean
    val spadObservable: Observable<Boolean>

    val spam: Boolean
    val spamObservable: Observable<Boolean>

    val sppd: Boolean
    val sppdObservable: Observable<Boolean>

    val spcx: Boolean
    val spcxObservable: Observable<Boolean>

    val spma: Boolean
    val spmaObservable: Observable<Boolean>
    val spemObservable: Observable<Boolean>

    val purpose1: Boolean
    val purpose1Observable: Observable<Boolean>
}
