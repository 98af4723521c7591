package fi.selbenix.booklibraryui.feed

import com.google.gson.annotations.SerializedName

/**
 * Data class that unpacks the composition feed into the general data (books, compositions etc.)
 * and composition description (actual content)
 */
data class CompositionFeed (
    @SerializedName("data")
    val data: CompositionModel
)
