/*
 * Gson model of a catalog diff response: the new issues hash, the hash the diff was built against,
 * and its ordered operations. fromData parses with a lazily built Gson that has a UUID type
 * adapter, so guid fields become UUIDs. Any parse error is logged and gives null instead of
 * throwing.
 */
package fi.selbenix.editions.internal.provider

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

import fi.selbenix.common.Log

import java.util.UUID

internal data class CatalogDiff(
    @SerializedName("issues_hash")
    val issuesHash: String,
    @SerializedName("previous_issues_hash")
    val previousIssuesHash: String,
    @SerializedName("issues_diff")
    val diff: Array<DiffOperation>
) {

    /**
     * Equal hashes mean applying the diff would not move the catalog to a new version.
     */
    val containsChanges: Boolean
        get() = issuesHash != previousIssuesHash

    companion object {
        private val gson: Gson by lazy {
            val builder = GsonBuilder()
            builder.registerTypeHierarchyAdapter(UUID::class.java, UUIDTypeAdapter())
            builder.create()
        }

        fun fromData(json: String) : CatalogDiff? {
            return try {
                gson.fromJson(json, CatalogDiff::class.java)
            } catch (e: Exception) {
                Log.error("Error parsing CatalogDiff: $e")
                null
            }
        }
    }
}
