/*
 * Adapts callback-style code to Single, and runs a block once several singles all succeed.
 */
package fi.selbenix.common.rx

import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.SingleSource
import fi.selbenix.rxjava.subjects.SingleSubject

public object Singles {
    public fun <T> fromClosure(closure: (onComplete: (T) -> Unit, onError: (Throwable) -> Unit) -> Unit): Single<T> {
        val subject = SingleSubject.create<T>()
        // The closure runs before this method returns; the subject keeps its result for later
        // subscribers.
        closure(
            { subject.onSuccess(it) },
            { subject.onError(it) }
        )
        return subject as Single<T>
    }

    public fun all(singles: List<SingleSource<*>>, block: (Array<out Any?>) -> Unit) {
        Single.zip(singles) { block(it) }.subscribe()
    }
}
