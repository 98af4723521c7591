/*
 * Models one named list of related book ids read from JSON.
 */
package fi.selbenix.booklibraryui.metadata

import com.google.gson.annotations.SerializedName
import fi.selbenix.common.Guid

/**
 * The books list holds only ids, not full metadata.
 */
data class RelatedBookList(

    @SerializedName("display_name")
    val displayName: String,

    @SerializedName("books")
    val books: List<Guid>

)
