/*
 * Picks, for each issue read by IssuesJsonStreamParser, the variant whose name ranks highest in
 * the device's prioritized variant list, and copies it into issue.variant. matchedVariantIndex
 * keeps the best rank seen so far, so reset must run before each new issue.
 */
package fi.selbenix.editions.internal.util

import android.content.Context
import fi.selbenix.editions.internal.io.IssuesJsonStreamParser
import fi.selbenix.editions.internal.model.RemoteIssue
import fi.selbenix.maggio.reader.model.VariantConfigurator

internal class IssueResourceSelector private constructor(private val preferredVariants: Array<String>): IssuesJsonStreamParser.VariantSelector {
    companion object {
        @JvmStatic
        fun from(context: Context): IssueResourceSelector {
            val preferredVariants = VariantConfigurator.buildPrioritizedSupportedVariantsList(context)
            return IssueResourceSelector(preferredVariants)
        }

    }

    private var matchedVariantIndex: Int = -1

    override fun onVariant(issue: RemoteIssue, variant: RemoteIssue.Variant) {
        // Rank 0 is the top preference, so nothing can replace it.
        if (matchedVariantIndex == 0) {
            return
        }

        for (index in preferredVariants.indices) {
            val matchedIndex = matchedVariantIndex

            // Only a better rank can replace the match: with a match at rank 2, a variant ranked 3
            // returns here before its name is checked.
            if (matchedIndex != -1 && index > matchedIndex) {
                return
            } else if (preferredVariants[index].equals(variant.name, true)) {
                matchedVariantIndex = index
                issue.variant = RemoteIssue.Variant(variant)
                break
            }
        }
    }

    override fun reset() {
        matchedVariantIndex = -1
    }

    override fun shouldParseVariant(variantName: String): Boolean {
        return preferredVariants.contains(variantName)
    }
}
