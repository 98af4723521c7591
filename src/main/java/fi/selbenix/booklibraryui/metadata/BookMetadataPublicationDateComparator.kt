package fi.selbenix.booklibraryui.metadata

import java.util.Comparator

/**
 * Newest first by the latest publication date of the formats offered; books without a date come
 * last, and ties keep the alphabetical order.
 */
object BookMetadataPublicationDateComparator : Comparator<BookMetadata> {
    override fun compare(lhs: BookMetadata, rhs: BookMetadata): Int {
        val lhsDate = lhs.latestPublicationDate
        val rhsDate = rhs.latestPublicationDate
        return when {
            lhsDate == rhsDate -> BookMetadataAlphabeticalComparator.compare(lhs, rhs)
            lhsDate == null -> 1
            rhsDate == null -> -1
            else -> rhsDate.compareTo(lhsDate)
        }
    }
}
