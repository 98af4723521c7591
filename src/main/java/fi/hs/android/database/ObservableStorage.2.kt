package fi.hs.android.database

import java.lang.reflect.Type
import mu.KotlinLogging

/**
 * Returns null when either the id or the type has no entry.
 */
operator fun <STORAGE_TYPE : Any> Map<String, Map<Type, ObservableStorage.ObservableHolder<STORAGE_TYPE, *>>>.get(
        id: String,
        type: Type
) = this[id]?.get(type)

operator fun <STORAGE_TYPE : Any> MutableMap<String, MutableMap<Type, ObservableStorage.ObservableHolder<STORAGE_TYPE, *>>>.set(
        id: String,
        type: Type,
        value: ObservableStorage.ObservableHolder<STORAGE_TYPE, *>
) {
    // Creates the inner per-id map on first use, so callers never pre-populate it.
    this.getOrPut(id) { mutableMapOf() }[type] = value
}

inline fun <STORAGE_TYPE : Any> Map<String, Map<Type, ObservableStorage.ObservableHolder<STORAGE_TYPE, *>>>.forEach(
    action: (id: String, type: Type, holder: ObservableStorage.ObservableHolder<STORAGE_TYPE, *>) -> Unit
) = forEach { (id, value) ->
    value.entries.forEach { (type, holder) -> action(id, type, holder) }
}

/**
 * Flattens both levels into one list in outer-then-inner order, dropping null results.
 */
inline fun <STORAGE_TYPE : Any, OUT : Any> Map<String, Map<Type, ObservableStorage.ObservableHolder<STORAGE_TYPE, *>>>.mapNotNull(
    mapping: (id: String, type: Type, holder: ObservableStorage.ObservableHolder<STORAGE_TYPE, *>) -> OUT?
) = flatMap { (id, value) -> value.entries.mapNotNull { (type, holder) -> mapping(id, type, holder) } }

val logger = KotlinLogging.logger {}
