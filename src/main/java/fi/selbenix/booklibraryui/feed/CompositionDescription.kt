/*
 * Gson-mapped composition with an id, a name and its ordered CompositionMember entries.
 */
package fi.selbenix.booklibraryui.feed

import com.google.gson.annotations.SerializedName

data class CompositionDescription (
    @SerializedName("id") val id: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("members")
    val members: List<CompositionMember>
)
