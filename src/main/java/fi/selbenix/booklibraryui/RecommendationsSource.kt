package fi.selbenix.booklibraryui

/**
 * Where related-item recommendations are read from. RelatedItemsHelper picks NETWORK when
 * updateRecommendations is true, otherwise DISK.
 */
internal enum class RecommendationsSource {
    DISK,
    NETWORK
}
