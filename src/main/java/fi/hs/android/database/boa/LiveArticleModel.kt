/*
 * Moshi-readable live-article state: a live flag that defaults to false, and an optional title.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonClass
import fi.hs.android.common.api.model.LiveArticle

@JsonClass(generateAdapter = true)
data class LiveArticleModel(
    override val isLive: Boolean = false,
    override val liveTitle: String?
) : LiveArticle
