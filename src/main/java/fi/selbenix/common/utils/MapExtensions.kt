/*
 * Finds a map value by its key, ignoring letter case.
 */
package fi.selbenix.common.utils

/**
 * When keys differ only by case, the first one in iteration order wins; no match gives null.
 */
fun <T> Map<String, T>.getCaseInsensitive(key: String): T? =
        this.keys.firstOrNull { it.equals(key, ignoreCase = true) }?.let { this[it] }
