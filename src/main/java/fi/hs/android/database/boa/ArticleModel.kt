/*
 * Maps a JSON article payload onto the Article interface, using Moshi-generated parsing.
 * Properties that need a transform keep their raw form in constructor fields. The values exposed
 * through Article are derived from those fields once, during construction.
 */
package fi.hs.android.database.boa

import com.fenravo.android.extensions.toLowerCaseUs
import com.fenravo.android.throwIfDebug
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.model.ArticleBodyPart
import fi.hs.android.common.api.model.LaneItem

/**
 * When the JSON has no surveyId key, the default makes it equal to the article id.
 */
@JsonClass(generateAdapter = true)
data class ArticleModel(
    override val id: String,
    override val publishDate: Long,
    override val modified: Boolean,
    override val modifiedDate: Long,
    override val analyticsMetadata: AnalyticsMetadataModel,
    override val adMetadata: AdMetadataModel,
    internal val splitBody: List<ArticleBodyPartRaw> = emptyList(),
    override val externalUrl: String?,
    override val mainHeader: String,
    override val showPaywall: Boolean,
    override val paidType: String?,
    override val ingress: String?,
    override val sectionTitle: String?,
    override val sectionId: Long?,
    override val shareUrl: String?,
    override val mainTag: TagModel?,
    override val tags: List<TagModel>,
    @Json(name = "layoutModel") val _layoutModel: String,
    override val listTitle: String?,
    override val byLine: String?,
    override val mainPicture: BoaPictureModel?,
    override val mainVideo: VideoModel?,
    override val cookingDuration: String?,
    override val portionSize: String?,
    override val calories: String?,
    override val links: List<LinkModel> = emptyList(),
    override val storyLogo: String?,
    override val sectionTheme: String?,
    @Json(name = "topLaneItems") internal val _topLaneItems: List<LaneItemWrapper> = emptyList(),
    @Json(name = "bottomLaneItems") internal val _bottomLaneItems: List<LaneItemWrapper> = emptyList(),
    override val liveArticle: LiveArticleModel?,
    override val surveyId: String? = id,
    override val surveyUrl: String?
) : Article {
    // Any part whose bodyPart() yields null is dropped, so body can be shorter than splitBody.
    override val body: List<ArticleBodyPart> =
        splitBody.mapNotNull { bodyPartRaw -> bodyPartRaw.bodyPart() }

    // The raw name is lowercased, then the first LayoutModel constant whose keys contain it is
    // chosen. With no match, throwIfDebug gets a message naming the value and article, plus a
    // lambda returning the first constant.
    override val layoutModel: Article.LayoutModel = _layoutModel
        .toLowerCaseUs()
        .let { lcLayoutModelName ->
            Article.LayoutModel
                .values()
                .firstOrNull {
                    // This is exact membership, so only lowercase keys can ever match.
                    it.keys.contains(lcLayoutModelName)
                }
        }
        ?: throwIfDebug(
            "unknown article layout model '${_layoutModel}' in article $id"
        ) { Article.LayoutModel.values().first() }

    // Evaluated on every access, and backed by modifiedDate rather than publishDate.
    override val date: Long
        get() = modifiedDate

    // Both lane lists are unwrapped once here, not on each read.
    override val topLaneItems: List<LaneItem> = _topLaneItems.unwrapToLaneItems()

    override val bottomLaneItems: List<LaneItem> = _bottomLaneItems.unwrapToLaneItems()
}
