/*
 * Applies a CatalogDiff to cached catalog JSON and delivers the updated catalog text through a
 * Single. applyDiffToCatalog checks that the catalog's issues_hash equals the diff's previous
 * hash. It then runs the operations through applyDiff on the issues array and writes the new hash
 * and array back. Each failure goes to error reporting with the hashes, download URL and response
 * headers, and the Single is rejected. The insert and remove extensions do the element shifting on
 * JSONArray.
 */
package fi.selbenix.editions.internal.provider

import fi.selbenix.common.rx.Singles
import fi.selbenix.common.urldownload.URLDownload
import fi.selbenix.common.utils.RichieErrorReporting
import fi.selbenix.rxjava.Single

import java.util.UUID

import org.json.JSONArray
import org.json.JSONObject

/**
 * Keys of the metadata maps attached to the error reports below.
 */
private const val CURRENT_HASH = "CURRENT_HASH"
private const val DIFF_HASH = "DIFF_HASH"
private const val DIFF_PREVIOUS_HASH = "DIFF_PREVIOUS_HASH"
private const val URL = "URL"
private const val RESPONSE_HEADERS = "RESPONSE_HEADERS"
private const val EXCEPTION = "EXCEPTION"
private const val INDEX = "INDEX"
private const val ISSUES_COUNT = "ISSUES_COUNT"
private const val EXISTING_ISSUE_UUID = "EXISTING_ISSUE_UUID"
private const val DIFF_OPERATION_ISSUE_UUID = "DIFF_OPERATION_ISSUE_UUID"

/**
 * Each path in the closure ends by calling either fulfill or reject, so the Single always
 * completes.
 */
internal fun applyDiffToCatalog(catalogData: String, download: URLDownload?, diff: CatalogDiff): Single<String> {
    return Singles.fromClosure<String> { fulfill, reject ->
        val url = download?.url?.toString() ?: "not_found"
        val headers = download?.responseHeaders ?: mapOf()

        try {
            // A malformed catalog string throws here, and the catch at the bottom reports it.
            val json = JSONObject(catalogData)

            // With no stored hash, the diff's base cannot be checked, so the diff is refused.
            if (!json.has("issues_hash")) {
                reject(Exception("catalog doesn't have issues hash"))
                return@fromClosure
            }

            val existingDiffHash = json.getString("issues_hash")

            if (existingDiffHash != diff.previousIssuesHash) {
                // Diff was computed against a version of the json that we don't have.
                RichieErrorReporting.sendErrorReport(
                    "Existing diff hash doesn't match previous hash",
                    "Catalog Diff",
                    mapOf(CURRENT_HASH to existingDiffHash,
                        DIFF_HASH to diff.issuesHash,
                        DIFF_PREVIOUS_HASH to diff.previousIssuesHash,
                        URL to url,
                        RESPONSE_HEADERS to headers
                    )
                )
                reject(Exception("Existing diff hash '$existingDiffHash' doesn't match previous hash '${diff.previousIssuesHash}' from response"))
                return@fromClosure
            }

            // A catalog without an issues array counts as empty. Then only ADD at index 0 can
            // succeed, and any REMOVE is out of bounds.
            val existingIssues = json.optJSONArray("issues") ?: JSONArray()

            // A null result means applyDiff has already reported the operation that failed.
            val result = applyDiff(existingIssues, diff.diff, existingDiffHash, diff, url, headers)
                ?: return@fromClosure reject(Exception("unable to apply diff"))
            // The hash and array are written only after every operation succeeded, so a rejected
            // diff never yields a partly updated catalog.
            json.put("issues_hash", diff.issuesHash)
            json.put("issues", result)

            val newCatalogData = json.toString()

            fulfill(newCatalogData)
        } catch (e: Exception) {
            // Catches JSON errors and anything thrown inside applyDiff, such as a failing
            // getJSONObject, and adds the exception to the report.
            RichieErrorReporting.sendErrorReport(
                "Exception applying diff",
                "Catalog Diff",
                mapOf(DIFF_HASH to diff.issuesHash,
                    DIFF_PREVIOUS_HASH to diff.previousIssuesHash,
                    URL to url,
                    RESPONSE_HEADERS to headers,
                    EXCEPTION to e)
            )
            reject(e)
        }
    }
}

/**
 * Runs the operations in array order. The first invalid one sends its own error report and ends
 * the whole function with null, since the return inside the inline forEach returns from applyDiff.
 */
private fun applyDiff(
    existingIssues: JSONArray, diffOperations: Array<DiffOperation>,
    existingDiffHash: String,
    diff: CatalogDiff,
    url: String,
    headers: Map<String, Any>
): JSONArray? {
    // currentIssues starts as the same object as existingIssues. Inserts change that array in
    // place, so the bounds checks below see the effect of earlier inserts.
    var currentIssues = existingIssues
    diffOperations.forEach {
        when (it.operation) {
            DiffOperationType.ADD -> {
                val newIndex = it.index

                // ADD accepts an index equal to the length, which appends. With 3 issues, index 3
                // passes and 4 is rejected. A negative index passes this check but makes insert
                // throw, and the catch below reports it.
                if (existingIssues.length() < newIndex) {
                    // Log this and abort.
                    RichieErrorReporting.sendErrorReport(
                        "Diff add operation out of bounds",
                        "Catalog Diff",
                        mapOf(
                            CURRENT_HASH to existingDiffHash,
                            DIFF_HASH to diff.issuesHash,
                            DIFF_PREVIOUS_HASH to diff.previousIssuesHash,
                            URL to url,
                            RESPONSE_HEADERS to headers,
                            INDEX to newIndex,
                            ISSUES_COUNT to existingIssues.length()
                        )
                    )
                    return null
                }

                // An ADD without issue data cannot be applied.
                val issue = it.issue ?: return run {
                    RichieErrorReporting.sendErrorReport(
                        "Diff add operation doesn't have an issue",
                        "Catalog Diff",
                        mapOf(
                            CURRENT_HASH to existingDiffHash,
                            DIFF_HASH to diff.issuesHash,
                            DIFF_PREVIOUS_HASH to diff.previousIssuesHash,
                            URL to url,
                            RESPONSE_HEADERS to headers,
                        )
                    )
                    return null
                }

                try {
                    // JSONObject(issue) throws when the text is not a JSON object, and that case
                    // lands in the same catch as an insert failure.
                    currentIssues.insert(newIndex, JSONObject(issue))
                } catch (e: Exception) {
                    RichieErrorReporting.sendErrorReport(
                        "Diff add operation failed",
                        "Catalog Diff",
                        mapOf(
                            CURRENT_HASH to existingDiffHash,
                            DIFF_HASH to diff.issuesHash,
                            DIFF_PREVIOUS_HASH to diff.previousIssuesHash,
                            URL to url,
                            RESPONSE_HEADERS to headers,
                            INDEX to newIndex,
                            ISSUES_COUNT to existingIssues.length()
                        )
                    )
                    return null
                }
            }

            DiffOperationType.REMOVE -> {
                val index = it.index
                // REMOVE needs an existing element, so the index must be below the length. With 3
                // issues, index 2 is the highest allowed. A negative index passes here but throws
                // in getJSONObject.
                if (existingIssues.length() <= index) {
                    RichieErrorReporting.sendErrorReport(
                        "Diff remove operation out of bounds",
                        "Catalog Diff",
                        mapOf(
                            CURRENT_HASH to existingDiffHash,
                            DIFF_HASH to diff.issuesHash,
                            DIFF_PREVIOUS_HASH to diff.previousIssuesHash,
                            URL to url,
                            RESPONSE_HEADERS to headers,
                            INDEX to index,
                            ISSUES_COUNT to existingIssues.length()
                        )
                    )
                    return null
                }

                // Throws if the element is not an object, and the exception goes up to the catch
                // in applyDiffToCatalog.
                val existingIssue = existingIssues.getJSONObject(index)
                val existingGuid = existingIssue.optString("guid", null)
                if (existingGuid == null) {
                    RichieErrorReporting.sendErrorReport(
                        "Diff remove operation doesn't have a guid",
                        "Catalog Diff",
                        mapOf(
                            CURRENT_HASH to existingDiffHash,
                            DIFF_HASH to diff.issuesHash,
                            DIFF_PREVIOUS_HASH to diff.previousIssuesHash,
                            URL to url,
                            RESPONSE_HEADERS to headers,
                        )
                    )
                    return null
                }

                // The stored guid must parse as a UUID before it can be compared with the
                // operation's uuid.
                val existingUuid = try {
                    UUID.fromString(existingGuid)
                } catch (e: java.lang.Exception) {
                    RichieErrorReporting.sendErrorReport(
                        "Unable to parse guid from diff remove operation",
                        "Catalog Diff",
                        mapOf(
                            CURRENT_HASH to existingDiffHash,
                            DIFF_HASH to diff.issuesHash,
                            DIFF_PREVIOUS_HASH to diff.previousIssuesHash,
                            URL to url,
                            RESPONSE_HEADERS to headers,
                        )
                    )
                    return null
                }

                // The index alone is not enough: a REMOVE succeeds only when the element at that
                // position has the operation's guid.
                if (existingUuid != it.uuid) {
                    RichieErrorReporting.sendErrorReport(
                        "Diff remove doesn't match uuid",
                        "Catalog Diff",
                        mapOf(
                            CURRENT_HASH to existingDiffHash,
                            DIFF_HASH to diff.issuesHash,
                            DIFF_PREVIOUS_HASH to diff.previousIssuesHash,
                            URL to url,
                            RESPONSE_HEADERS to headers,
                            EXISTING_ISSUE_UUID to existingUuid,
                            DIFF_OPERATION_ISSUE_UUID to it.uuid
                        )
                    )

                    return null
                }

                currentIssues.remove(index)
            }
        }
    }

    return currentIssues
}

/**
 * Copies elements up by one from the end down to index + 1, so each one is read before it is
 * overwritten, and then stores item at index. For [a,b,c] at 1, this does put(3,c), put(2,b),
 * put(1,x) and gives [a,x,b,c]. When index equals the length, the loop is empty and item is
 * appended.
 */
private fun JSONArray.insert(index: Int, item: JSONObject) {
    for (i in this.length() downTo index+1) {
        put(i, get(i - 1))
    }

    put(index, item)
}

/**
 * Builds a new array without the element at index and leaves the receiver unchanged. An index
 * outside the array copies every element.
 */
private fun JSONArray.remove(index: Int) : JSONArray {
    val newArray = JSONArray()

    for (i in 0 until this.length()) {
        if (i != index) {
            newArray.put(get(i))
        }
    }

    return newArray
}
