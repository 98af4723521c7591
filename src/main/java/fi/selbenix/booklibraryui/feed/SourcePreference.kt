/*
 * Chooses whether metadata may come from the memory cache (LOCAL) or must bypass it (NETWORK).
 */
package fi.selbenix.booklibraryui.feed

enum class SourcePreference {
    NETWORK,
    LOCAL,
}
