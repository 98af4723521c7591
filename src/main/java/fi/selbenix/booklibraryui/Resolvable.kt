package fi.selbenix.booklibraryui

/**
 * Callback pair for settling a pending result with a value or an error.
 */
interface Resolvable<V, E : Throwable?> {
    fun resolve(value: V)

    fun reject(error: E)
}
