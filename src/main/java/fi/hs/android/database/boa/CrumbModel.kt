/*
 * Crumb data parsed with a generated Moshi adapter; a JSON object without "marks" gets an empty
 * list.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonClass

import fi.hs.android.common.api.model.Crumb

@JsonClass(generateAdapter = true)
data class CrumbModel(
    override val content: String,
    override val href: String?,
    override val type: String,
    override val marks: List<String> = emptyList(),
    override val assetId: String?,
    val tagId: String?
) : Crumb {

    /**
     * Returning only content lets toCrumbString concatenate the crumbs' text directly.
     */
    override fun toString() = content
}
