/*
 * Holds a lane page as parsed from JSON, before its raw issues are turned into Issue objects.
 * toPagedLaneContent hands the raw list to an IssueCreator and maps each value that its Observable
 * produces into a PagedLaneContent.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonClass

import fi.hs.android.common.api.model.IssueCreator
import fi.hs.android.common.api.model.RawIssue

import info.ljungqvist.yaol.Observable

@JsonClass(generateAdapter = true)
class PagedLaneContentRaw(
    val title: String,
    val next: Int?,
    val issues: List<RawIssue>,
    val analyticsMetadata: AnalyticsMetadataModel?,
) {
    fun toPagedLaneContent(issueCreator: IssueCreator): Observable<PagedLaneContent?> {
        // A null result from the creator yields null content. Otherwise count is the size of the
        // created list, so three created issues give a count of 3 whatever the size of the raw
        // list.
        return issueCreator.create(issues).map { issues ->
            issues?.let {
                PagedLaneContent(
                    title = title,
                    count = it.size,
                    next = next,
                    issues = it,
                    analyticsMetadata = analyticsMetadata
                )
            }
        }
    }

    /**
     * Equality and hashing compare all four properties, so two raw pages with equal issue lists
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PagedLaneContentRaw) return false
        if (title != other.title) return false
        if (next != other.next) return false
        if (issues != other.issues) return false
        if (analyticsMetadata != other.analyticsMetadata) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (next?.hashCode() ?: 0)
        result = 31 * result + issues.hashCode()
        result = 31 * result + (analyticsMetadata?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PagedLaneContentRaw(title=$title, next=$next, issues=$issues, analyticsMetadata=$analyticsMetadata)"
    }

}
