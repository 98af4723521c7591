/*
 * Wraps a function from a context C to a result A so the wrapper itself can be invoked, and pure
 * builds one that ignores the context.
 */
package com.fenravo.android.function

open class Reader<C, A>(val use: (C) -> A) : (C) -> A {

    override fun invoke(a: C): A {
        return use(a)
    }

    override fun toString(): String {
        logger.error { "Calling toString() on a ${this::class}" }
        return super.toString()
    }

    companion object {
        fun <C, A> pure(a: A): Reader<C, A> =
                Reader { a }
    }
}
