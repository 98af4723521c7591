package fi.hs.android.database.boa

import com.fenravo.android.throwIfDebug
import com.squareup.moshi.JsonClass
import fi.hs.android.common.api.model.Target
import fi.hs.android.common.api.model.Ticker

/**
 * Needs articleId or url to build target; articleId wins when both are present. mainHeader and
 * theme must be non-null in JSON.
 */
@JsonClass(generateAdapter = true)
data class TickerModel(
    internal val articleId: String?,
    internal val url: String?,
    override val mainHeader: String,
    override val storyLogo: String?,
    override val theme: String
) : Ticker(), LaneItemRaw {
    // Falls back to an empty url target outside debug builds when neither id nor url is present
    override val target: Target = articleId?.let { Target.ArticleId(it) }
        ?: url?.let { Target.Url(it) }
        ?: throwIfDebug("Ticker must have either articleId or url") { Target.Url("") }
}
