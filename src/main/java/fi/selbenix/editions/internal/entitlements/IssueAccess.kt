package fi.selbenix.editions.internal.entitlements

/**
 * Whether the user may read an issue; UNKNOWN until the entitlements have been loaded.
 */
enum class IssueAccess {
    HAS_ACCESS,
    NO_ACCESS,
    UNKNOWN,
}
