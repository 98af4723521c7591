package fi.selbenix.common

/**
 * Casts the receiver to the specified type without a runtime check.
 */
@Suppress("UNCHECKED_CAST")
public fun <T> Any.unsafeCast(): T = this as T
