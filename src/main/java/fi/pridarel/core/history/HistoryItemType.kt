package fi.pridarel.core.history

/**
 * The kinds of content whose viewing history is kept.
 */
enum class HistoryItemType {
    VIDEO,
    PODCAST
}
