package fi.pridarel.core.base.rx2

import io.reactivex.Observable

/**
 * Logic over boolean streams: each result follows the latest values of its sources.
 */
object RxUtils {

    @JvmStatic
    fun and(first: Observable<Boolean>, second: Observable<Boolean>): Observable<Boolean> =
        Observable.combineLatest(first, second) { a, b -> a && b }

    @JvmStatic
    fun or(vararg sources: Observable<Boolean>): Observable<Boolean> =
        Observable.combineLatest(sources.toList()) { values -> values.any { it == true } }

    @JvmStatic
    fun not(source: Observable<Boolean>): Observable<Boolean> = source.map { !it }
}
