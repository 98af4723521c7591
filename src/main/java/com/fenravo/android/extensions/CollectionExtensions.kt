package com.fenravo.android.extensions

import com.fenravo.android.isNotNull

/**
 * Returns an empty sequence if this sequence is null, otherwise itself.
 */
fun <T> Sequence<T>?.orEmpty(): Sequence<T> = this ?: emptySequence()

/**
 * Returns a sequence containing [element] if it is not null, otherwise an empty sequence.
 */
fun <T : Any> sequenceOfNotNull(element: T?): Sequence<T> =
    element?.let { sequenceOf(it) }.orEmpty()

/**
 * Returns a map containing all [key: value] entries from this map where the value is not null.
 */
fun <T, V> Map<T, V?>.filterNotNull(): Map<T, V> {
    // mutableMapOf keeps insertion order, so entries come out in this map's order.
    val filteredMap = mutableMapOf<T, V>()
    entries.forEach { entry ->
        if (entry.value.isNotNull) {
            // The non-null check above makes this assertion hold.
            filteredMap[entry.key] = entry.value!!
        }
    }
    return filteredMap
}
