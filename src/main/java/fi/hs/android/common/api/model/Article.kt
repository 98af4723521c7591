/*
 * Extends the shared article fields with full content: body parts, lanes above and below the body,
 * media, links, live data, and analytics and ad metadata. The nested LayoutModel names each
 * article layout and the serialized keys that select it.
 */
package fi.hs.android.common.api.model

import com.fenravo.android.extensions.toLowerCaseUs
import fi.hs.android.common.api.providers.Tag

/** Common properties of retrieved Article.*/
interface Article : ArticleBase {
  val sectionId: Long?
  val listTitle: String?
  val mainTag: Tag?
  val tags: List<Tag>
  val mainVideo: Video?
  val sectionTitle: String?
  val ingress: String?
  val byLine: String?
  val surveyId: String?
  val surveyUrl: String?
  val body: List<ArticleBodyPart>
  val externalUrl: String?
  val cookingDuration: String?
  val portionSize: String?
  val calories: String?
  val layoutModel: LayoutModel?
  val liveArticle: LiveArticle?
  val links: List<Link>?
  val mainPicture: BoaPicture?
  val shareUrl: String?
  val publishDate: Long
  val modified: Boolean
  val modifiedDate: Long
  val topLaneItems: List<LaneItem>
  val bottomLaneItems: List<LaneItem>
  val analyticsMetadata: AnalyticsMetadata
  val adMetadata: AdMetadata

  /**
   * Layout model of the article.
   *
   * @param rawKeys serialized keys for the model.
   */
  enum class LayoutModel(vararg rawKeys: String) {
    ARTICLE_LAYOUT_TOTALHTML("totalhtml"),
    /**
     * Two raw keys, so both "l" and "m" select this layout.
     */
    ARTICLE_LAYOUT_L("l", "m"),
    ARTICLE_LAYOUT_XXL("xxl"),
    ARTICLE_LAYOUT_COLUMN("column"),
    ARTICLE_LAYOUT_XL_TITLE_TOP("xl_titletop"),
    ARTICLE_LAYOUT_XL_PICTURE_TOP("xl_picturetop"),
    ARTICLE_LAYOUT_ADVERT("advert"),
    ARTICLE_LAYOUT_CARTOON("cartoon"),
    ARTICLE_LAYOUT_NYT("nyt"),
    ARTICLE_LAYOUT_RECIPE("recipe"),
    /**
     * Given no raw keys, so its keys list is empty and no serialized value can select it by key.
     */
    ARTICLE_LAYOUT_EDITION;

    /** Keys that should match the serialized value. */
    val keys = rawKeys.map { it.toLowerCaseUs() }
  }
}
