/*
 * Gson model of a named list of book guids; only displayName is declared nullable.
 */
package fi.selbenix.booklibraryui.feed

import com.google.gson.annotations.SerializedName
import fi.selbenix.common.Guid

data class BookList(

        @SerializedName("id") val id: Int,

        @SerializedName("name") val name: String,

        @SerializedName("display_name") val displayName: String?,

        @SerializedName("books") val books: List<Guid>

)
