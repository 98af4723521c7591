/*
 * Wraps a function that delivers results to a callback; map, flatMap and compactMap chain
 * transformations onto those results.
 */
package fi.selbenix.common.reducerstore

import fi.selbenix.rxjava.Scheduler

class Effect<A>(val run: (((A) -> Unit)) -> Unit) {

    fun <B> map(f: (A) -> B): Effect<B> = Effect { callback -> run { a -> callback(f(a)) } }

    fun <B> flatMap(f: (A) -> Effect<B>): Effect<B> =
        Effect { callback -> run { a -> f(a).run(callback) } }

    // Results mapped to null are dropped
    fun <B> compactMap(f: (A) -> B?): Effect<B> =
        Effect { callback -> run { a -> f(a)?.let { callback(it) } } }

    fun receiveOn(scheduler: Scheduler): Effect<A> {
        // Each result reaches the callback through the scheduler, not the producing thread.
        return Effect { callback -> run { a -> scheduler.scheduleDirect { callback(a) } } }
    }

    companion object {
        fun <A> action(o: A): Effect<A> {
            // Runs the callback synchronously with o.
            return Effect { callback -> callback(o) }
        }
    }
}
