package fi.selbenix.common.interfaces

/**
 * An operation that can be canceled once started.
 */
interface Cancelable {
    val isCanceled: Boolean

    fun cancel()
}
