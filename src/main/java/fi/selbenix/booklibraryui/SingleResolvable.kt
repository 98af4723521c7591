/*
 * Adapts a SingleSubject to Resolvable: resolve emits the value through onSuccess and reject emits
 * the error through onError.
 */
package fi.selbenix.booklibraryui

import fi.selbenix.rxjava.subjects.SingleSubject

internal class SingleResolvable<V, E : Throwable>(
        val singleSubject: SingleSubject<V>
) : Resolvable<V, E> {
    override fun resolve(value: V) {
        singleSubject.onSuccess(value)
    }

    override fun reject(error: E) {
        singleSubject.onError(error)
    }
}
