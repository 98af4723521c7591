/*
 * Describes the book library's appconfig entries as Gson-mapped data classes, with each top-level
 * entry nullable.
 */
package fi.selbenix.booklibraryui

import com.google.gson.annotations.SerializedName

import java.net.URL

data class BookLibraryAppconfig(
    @SerializedName("extra_categories")
    val extraCategories: List<Category>?,

    @SerializedName("widevine_license_url")
    val licenseUrl: URL?,

    @SerializedName("books_review_prompt")
    val reviewPrompt: ReviewPrompt?,

    @SerializedName("books_search")
    val searchConfig: SearchConfig?
) {

    /**
     * The raw Int fields stay private and nullable, and the public getters turn a missing value
     * into 0; for example, an absent minimum_books_read reads as 0. The days-between-prompts key
     * is camelCase, unlike the other keys here.
     */
    data class ReviewPrompt(
        @SerializedName("minimum_books_read") private val _minimumBooksRead: Int?,
        @SerializedName("minimum_days_as_user") private val _minimumDaysAsUser: Int?,
        @SerializedName("minimumDaysBetweenPrompts") private val _minimumDaysBetweenPrompts: Int?
    ) {

        val minimumBooksRead
            get() = _minimumBooksRead ?: 0

        val minimumDaysAsUser
            get() = _minimumDaysAsUser ?: 0

        val minimumDaysBetweenPrompts
            get() = _minimumDaysBetweenPrompts ?: 0
    }

    data class Category(
        @SerializedName("display_name") val displayName: String,
        @SerializedName("name") val name: String
    )
}
