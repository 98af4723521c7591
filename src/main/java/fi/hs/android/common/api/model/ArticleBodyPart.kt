package fi.hs.android.common.api.model

/**
 * Body tree: FactBox nests any parts, while BlockQuote and ParagraphList hold only Paragraphs.
 */
sealed class ArticleBodyPart {

  /** HTML list types and their tag markers. */
  enum class ListType(vararg val markers: String) {
    ORDERED("ol"),
    /**
     * Each marker is an HTML tag mapped to its type, so dl is handled as unordered.
     */
    UNORDERED("ul", "dl");
  }

  /** Fact box with an optional label and title. */
  data class FactBox(
    val label: String?,
    val title: String?,
    val body: List<ArticleBodyPart>
  ) : ArticleBodyPart()

  /** Paragraph formed of [Crumb]s. */
  data class Paragraph(val crumbs: List<Crumb>) : ArticleBodyPart()

  /** Corresponds to HTML ul, ol and dl. */
  data class ParagraphList(val type: ListType, val list: List<Paragraph>) : ArticleBodyPart()

  /** Block quote made of paragraphs. */
  data class BlockQuote(val body: List<Paragraph>) : ArticleBodyPart()

  /** Citation text. */
  data class Citation(val text: String) : ArticleBodyPart()

  /** Corresponds to HTML iframe. */
  data class IFrame(
    override var src: String,
    var noConsentSrc: String?,
    override val width: Int?,
    override val height: Int?,
    val iframeTypeName: String?,
    val requiresConsent: Boolean?,
    val isLiveArticle: Boolean
  ) : ArticleBodyPart(), fi.hs.android.common.api.model.IFrame

  /** Picture with its [Alignment]. */
  data class Img(val picture: BoaPicture, val alignment: Alignment) : ArticleBodyPart()

  /** Embedded video. */
  data class Video(val video: fi.hs.android.common.api.model.Video) : ArticleBodyPart()

  /** Heading of level 1 or 2. */
  sealed class Heading : ArticleBodyPart() {
    /**
     * Shared by both levels so text can be read without matching the level.
     */
    abstract val content: String

    data class Level1(override val content: String) : Heading()
    data class Level2(override val content: String) : Heading()
  }

  /** Positioning of [Img]. */
  enum class Alignment {
    LEFT, CENTER, RIGHT;
  }

  /**
   * Marks an ad slot in the body; it carries no data, so one shared instance serves.
   */
  object AdPosition : ArticleBodyPart()
}
