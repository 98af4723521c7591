/*
 * Keeps a current value that can always be read without null: the value getter returns the
 * BehaviorSubject's latest item or, failing that, the last value given to create or onNext, which
 * onNext stores before emitting it to subscribers.
 */
package fi.pridarel.core.base.rx2

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class DefaultValueSubject<T : Any> private constructor(private var defaultValue: T) {

    private val behaviorSubject = BehaviorSubject.createDefault(defaultValue)

    companion object {
        fun <T : Any> create(defaultValue: T): DefaultValueSubject<T> {
            return DefaultValueSubject(defaultValue)
        }
    }

    val value: T
        get() {
            return behaviorSubject.value ?: defaultValue
        }

    fun asObservable(): Observable<T> {
        return behaviorSubject
    }

    fun onNext(newValue: T) {
        defaultValue = newValue
        behaviorSubject.onNext(newValue)
    }
}
