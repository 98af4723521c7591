/*
 * Describes what relates to a book, filled in by Gson from JSON.
 */
package fi.selbenix.booklibraryui.metadata

import com.google.gson.annotations.SerializedName
import fi.selbenix.booklibraryui.feed.CompositionMember

/**
 * Either field is null when its JSON key is absent.
 */
data class Related(

    @SerializedName("members")
    val members: List<CompositionMember>?,

    @SerializedName("book_lists")
    val bookLists: Map<String, RelatedBookList>?

)
