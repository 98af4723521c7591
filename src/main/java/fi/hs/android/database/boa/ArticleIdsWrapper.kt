/*
 * Carries a list of article ID strings under the articleIds key.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleIdsWrapper(
    val articleIds : List<String>
)
