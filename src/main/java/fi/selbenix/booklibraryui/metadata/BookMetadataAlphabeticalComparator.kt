/*
 * Sorts items by title, lowercased with Locale.ROOT so the result does not depend on the device
 * language. Items with equal titles are then ordered by authorOrArtist.
 */
package fi.selbenix.booklibraryui.metadata

import java.util.Comparator
import java.util.Locale

object BookMetadataAlphabeticalComparator : Comparator<BookMetadata> {
    override fun compare(lhs: BookMetadata, rhs: BookMetadata): Int {
        val locale = Locale.ROOT
        val lhsTitle = lhs.title.lowercase(locale)
        val rhsTitle = rhs.title.lowercase(locale)
        val titleCompare = lhsTitle.compareTo(rhsTitle)

        if (lhsTitle != rhsTitle) {
            return titleCompare
        }

        // Titles are equal here, so titleCompare is 0, and a missing name on either side makes the
        // two items compare as equal.
        val lhsAuthor = lhs.authorOrArtist?.lowercase(locale) ?: return titleCompare
        val rhsAuthor = rhs.authorOrArtist?.lowercase(locale) ?: return titleCompare
        return lhsAuthor.compareTo(rhsAuthor)
    }
}
