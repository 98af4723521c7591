/*
 * Three archive tab values: ALL, LOADED and FILTERED, in declaration order.
 */
package fi.hs.android.common.api.providers

enum class IssuesArchiveTab {
    ALL,
    LOADED,
    FILTERED,
}
