/*
 * Holds optional book metadata whose JSON keys are mapped to properties by Gson's SerializedName
 * annotations, plus two flags derived from them.
 */
package fi.selbenix.booklibraryui.metadata

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves it null; page count and year
 * stay strings.
 */
data class BookExtraMetadata(
    @SerializedName("category") val category: String?,
    @SerializedName("language") val language: String?,
    @SerializedName("pagecount") val pageCount: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("translation") val translation: String?,
    @SerializedName("audiobook-isbn") val audiobookIsbn: String?,
    @SerializedName("published-year") val publishedYear: String?,
    @SerializedName("audiobook-length") val audiobookLength: String?,
    @SerializedName("audiobook-narrator") val audiobookNarrator: String?,
    @SerializedName("bookreview-description") val bookreviewDescription: String?,
    @SerializedName("articleid") val articleId: String?,
    @SerializedName("is_podcast") val isPodcast: Boolean?
)  {
    /**
     * False for null, empty or whitespace-only text, so "  " counts as no review.
     */
    val hasReview: Boolean
        get() = !bookreviewDescription.isNullOrBlank()

    /**
     * Same blank check applied to the article id.
     */
    val hasArticleId: Boolean
        get() = !articleId.isNullOrBlank()
}
