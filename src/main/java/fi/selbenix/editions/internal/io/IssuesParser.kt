/*
 * Appends each issue the streaming parser reports to the caller's list, in the order reported. The
 * reader itself is not used here.
 */
package fi.selbenix.editions.internal.io

import com.google.gson.stream.JsonReader
import fi.selbenix.editions.internal.model.RemoteIssue

/**
 * Collects the parsed issues into [remoteIssues], in list order.
 */
internal class IssuesParser(
    private val remoteIssues: MutableList<RemoteIssue>,
    variantSelector: VariantSelector,
) : IssuesJsonStreamParser(variantSelector) {
    override fun onRemoteIssue(reader: JsonReader, remoteIssue: RemoteIssue) {
        remoteIssues.add(remoteIssue)
    }
}
