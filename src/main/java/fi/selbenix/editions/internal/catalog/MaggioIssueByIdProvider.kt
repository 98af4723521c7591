package fi.selbenix.editions.internal.catalog

import java.util.UUID

/**
 * Finds a catalog issue by its id; null when the catalog has no such issue.
 */
interface MaggioIssueByIdProvider {
    fun issue(issueId: UUID): MaggioIssue?
}
