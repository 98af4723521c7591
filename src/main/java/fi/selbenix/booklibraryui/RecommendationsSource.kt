/*
 * Selects where related-item recommendations are loaded from.
 */
package fi.selbenix.booklibraryui

enum class RecommendationsSource {
    DISK,
    NETWORK
}
