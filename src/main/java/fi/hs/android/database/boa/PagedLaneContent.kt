/*
 * Holds one page of lane issues with its title, a count, an optional next value and analytics
 * metadata, plus a Filter that describes which paper and which optional date parts to select.
 * Equality, hashing and toString cover every constructor property, including the private title.
 */
package fi.hs.android.database.boa

import fi.hs.android.common.api.model.Issue
import fi.hs.android.common.api.model.PagedContent
import fi.hs.android.common.api.model.Paper

/**
 * The constructor is internal; PagedLaneContentRaw.toPagedLaneContent builds instances and sets
 * count to the size of the issues list.
 */
class PagedLaneContent internal constructor(
    private val title: String,
    override val count: Int,
    override val next: Int?,
    val issues: List<Issue>,
    val analyticsMetadata: AnalyticsMetadataModel?,
) : PagedContent {

    data class Filter(
        val paper: Paper,
        val year: Int?,
        val month: Int?,
        val day: Int?,
    ) {
        companion object {
            /**
             * Selects the given paper with year, month and day all left null.
             */
            fun of(paper: Paper): Filter = Filter(paper, null, null, null)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PagedLaneContent) return false
        if (title != other.title) return false
        if (count != other.count) return false
        if (next != other.next) return false
        if (issues != other.issues) return false
        if (analyticsMetadata != other.analyticsMetadata) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + count
        result = 31 * result + (next?.hashCode() ?: 0)
        result = 31 * result + issues.hashCode()
        result = 31 * result + (analyticsMetadata?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PagedLaneContent(" +
            "title=$title, " +
            "count=$count, " +
            "next=$next, " +
            "issues=$issues, " +
            "analyticsMetadata=$analyticsMetadata" +
            ")"
    }
}
