/*
 * Holds one Gson-deserialized entry of a composition, where every field is optional and defaults
 * to null when missing from the JSON. The raw style string is mapped lazily to the Style enum, and
 * the two recommendation fields, each parsed by RecommendationsDeserializer, are combined through
 * hasRecommendations and recommendations.
 */
package fi.selbenix.booklibraryui.feed

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import fi.selbenix.common.Guid
import java.net.URL

data class CompositionMember(
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("image_url")
    val imageUrl: URL? = null,

    @SerializedName("color")
    val color: String? = null,

    @SerializedName("text_color")
    val textColor: String? = null,

    @SerializedName("dark_mode_color")
    val darkModeColor: String? = null,

    @SerializedName("dark_mode_text_color")
    val darkModeTextColor: String? = null,

    @SerializedName("book_list_name")
    val bookListName: String? = null,

    @SerializedName("book_id")
    val bookId: Guid? = null,

    @SerializedName("link_icon")
    val linkIcon: String? = null,

    @SerializedName("style")
    private val _style: String? = null,

    @SerializedName("podcast_series_id")
    val podcastId: Guid? = null,

    @SerializedName("customer_recommendations")
    @JsonAdapter(RecommendationsDeserializer::class)
    val customerRecommendations: RecommendationsRequests? = null,

    @SerializedName("product_recommendations")
    @JsonAdapter(RecommendationsDeserializer::class)
    val productRecommendations: RecommendationsRequests? = null,

    @SerializedName("playlist_id")
    val playlistId: Guid? = null


) {
    enum class Style {
        HORIZONTAL, LINK, INLINE
    }

    /**
     * Matching is exact and case-sensitive, so "Horizontal", an unknown value or a missing style
     * all yield null; the result is computed once on first access.
     */
    val style: Style? by lazy {
        when (_style) {
            "horizontal" -> Style.HORIZONTAL
            "link" -> Style.LINK
            "inline" -> Style.INLINE
            else -> null
        }
    }

    val hasRecommendations: Boolean
        get() = customerRecommendations != null || productRecommendations != null

    /**
     * Customer recommendations win when both are present; product recommendations are used only
     * when the customer ones are null, so this is non-null exactly when hasRecommendations is
     * true.
     */
    val recommendations: RecommendationsRequests?
        get() = customerRecommendations ?: productRecommendations
}
