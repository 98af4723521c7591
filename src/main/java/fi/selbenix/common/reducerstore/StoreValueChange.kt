package fi.selbenix.common.reducerstore

/**
 * Contains old and new value of the store update.
 */
public data class StoreValueChange<Value>(
    val old: Value,
    val new: Value
)
